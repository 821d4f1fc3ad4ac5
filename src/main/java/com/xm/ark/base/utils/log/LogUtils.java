/*
 * A debug switch for logging: logd writes to Logcat only after setDebug(true) has been called.
 */
package com.xm.ark.base.utils.log;

import android.util.Log;

public class LogUtils {

    /**
     * False until setDebug is called, so logs are off by default.
     */
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void logd(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
