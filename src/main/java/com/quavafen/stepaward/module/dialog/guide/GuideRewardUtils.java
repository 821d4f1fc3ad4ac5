/*
 * Static helpers that read the guide-shown flag from preferences under a key from StringCipher,
 * and keep the class name of the page the user left from.
 */
package com.quavafen.stepaward.module.dialog.guide;

import android.app.Activity;

import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.business.utils.PreferenceUtils;

/**
 * 新手引导奖励: 引导弹窗展示过(GuideShowPresenter 记下的标记)即完成引导流程; 记下引导未完成时离开应用的页面
 */
public class GuideRewardUtils {

    private static final String GUIDE_SHOWN_KEY = StringCipher.decrypt("7y/1xKjq99Rd1QJ+wJOXpTrp70C3apVGcUPILsdm60A=");

    private static String leftFrom;

    public static boolean isFinishGuide() {
        return PreferenceUtils.getBoolean2(GUIDE_SHOWN_KEY, false);
    }

    public static void leaveApp(Activity activity) {
        // Example: while the flag is false, leaving from a page stores its class name; once the
        // flag is true, leaving stores null.
        leftFrom = isFinishGuide() ? null : activity.getClass().getName();
    }

    public static void backToApp() {
        leftFrom = null;
    }
}
