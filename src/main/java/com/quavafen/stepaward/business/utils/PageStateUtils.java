package com.quavafen.stepaward.business.utils;

/**
 * 当前显示的页面: 是否主页面, 是否签到页, 应用是否可见
 */
public class PageStateUtils {

    /**
     * Public static flags written directly by callers; isAppVisible also has onLeaveApp, which
     * clears it.
     */
    public static boolean isMainPage;
    public static boolean isAppVisible;
    public static boolean isSignPage;

    public static void onLeaveApp() {
        isAppVisible = false;
    }
}
