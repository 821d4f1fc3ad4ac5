package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.obraren.tool.utils.StatusBarHelper;
import com.quavafen.stepaward.base.utils.StatusBarUtils;

/**
 * The status bar's measures.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Resources resources) {
        // Looked up by name in the system's resources.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system has no such dimen.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Makes the view that stands in for the status bar as tall as the bar. */
    public static void setFadeStatusBarHeight(Context context, View fadeView) {
        StatusBarUtils.setStatusBarPadding(context, fadeView);
    }

    public static void enableLightStatusBar(Activity activity) {
        StatusBarHelper.setStatusBarLight(activity, true);
    }
}
