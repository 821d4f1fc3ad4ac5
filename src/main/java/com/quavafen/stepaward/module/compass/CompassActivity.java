package com.quavafen.stepaward.module.compass;

import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * Placeholder for the compass tab until issue 7 brings in the first commit's CompassActivity.kt, which replaces this file.
 */
public class CompassActivity extends BaseFragment {
}
