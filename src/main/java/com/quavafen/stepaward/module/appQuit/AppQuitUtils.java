/*
 * Static field holding the class name of the last paused activity; any resume clears it, so it
 * stays set only until a page resumes.
 */
package com.quavafen.stepaward.module.appQuit;

import android.app.Activity;

/**
 * 退出应用: 记下用户离开应用时所在的页面, 回到应用时清除
 */
public class AppQuitUtils {

    private static String quitPage;

    public static void onPagePaused(Activity activity) {
        quitPage = activity.getClass().getName();
    }

    public static void onPageResumed(Activity activity) {
        quitPage = null;
    }
}
