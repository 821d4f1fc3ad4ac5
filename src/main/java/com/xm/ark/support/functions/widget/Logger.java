package com.xm.ark.support.functions.widget;

import android.util.Log;

/**
 * The widget functions' debug log.
 */
class Logger {

    static void d(String tag, String msg) {
        // Always logs, unlike LogUtils.logd, which needs debug on.
        Log.d(tag, msg);
    }
}
