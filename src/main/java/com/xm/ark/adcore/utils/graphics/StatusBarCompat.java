package com.xm.ark.adcore.utils.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.xm.ark.utils.StatusBarUtil;

public class StatusBarCompat {

    public static void applyFadeStatusBar(Context context, View fadeView){
        StatusBarUtil.setFadeStatusBarHeight(context,fadeView);
    }

    public static void setLightStatusBar(Activity activity) {
        StatusBarUtil.enableLightStatusBar(activity);
    }

    public static int getStatusBarHeight(Resources resources){
        return StatusBarUtil.getStatusBarHeight(resources);
    }

}
