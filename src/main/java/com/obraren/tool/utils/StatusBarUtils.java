package com.obraren.tool.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;

public class StatusBarUtils {
    private static int statusBarHeight;

    public static void setTranslucentStatusBar(Activity activity, boolean isWhiteFont) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (isWhiteFont) {
                    //白色字体
                    window.getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    //黑色字体
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    if (DeviceInfo.getRomType() == 5) {
                        StatusBarHelper.setStatusBarLight(activity, true);
                    }
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
    }


    private static int readStatusBarHeight(Resources resources) {
        if (statusBarHeight <= 0 && resources != null) {
            //通过反射读取资源ID
            try {
                Class<?> c = Class.forName(StringCipher.decrypt(""));
                Object obj = c.newInstance();
                Field field = c.getField(StringCipher.decrypt(""));
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int result = statusBarHeight;
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    public static int getStatusBarHeight(Resources resources) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            result = readStatusBarHeight(resources);
        } else {
            result = 0;
        }
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
        return result;
    }

}
