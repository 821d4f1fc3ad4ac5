package com.xm.ark.base;

import android.app.Activity;

/**
 * The SDK's own screens.
 */
public class BaseActivity extends Activity {
}
