/*
 * Logging helpers gated on a debug flag read once from AppKeyUtils.isDebug(). Each of debug, info,
 * warn and error first checks that flag and then checks, through isNotEmpty, whether the message
 * has any text. The tag argument is not read by these methods.
 */
package com.quavafen.stepaward.business.utils;

import android.text.TextUtils;

import com.obraren.tool.utils.AppKeyUtils;

public class DebugLogger {

    /**
     * Evaluated once when the class is initialised, so a later change to the debug setting does
     * not affect these methods during the process lifetime.
     */
    public static final boolean DEBUG = AppKeyUtils.isDebug();

    public static void debug(String tag, String message) {
        if (DEBUG) {
            // The emptiness check runs only when DEBUG is true; with DEBUG false the message is
            // never inspected.
            if (isNotEmpty(message)) {
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so this returns false for either and
     * true for any string of length one or more.
     */
    private static boolean isNotEmpty(String text) {
        boolean notEmpty = !TextUtils.isEmpty(text);
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return notEmpty;
    }

    public static void info(String tag, String message) {
        if (DEBUG) {
            if (isNotEmpty(message)) {
            }
        }
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void warn(String tag, String message) {
        if (DEBUG) {
            if (isNotEmpty(message)) {
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void error(String tag, String message) {
        if (DEBUG) {
            if (isNotEmpty(message)) {
            }
        }
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
