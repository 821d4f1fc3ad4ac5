package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Method;

/**
 * 屏幕适配工具类
 */

public class ScreenUtils2 {

    private static Class displayClass;
    public static float density = 1;
    public static float scaledDensity;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int densityDpi = 0;
    public static int orientation;
    public static int touchSlop = 15;
    private static int realWidth = 0;
    private static int realHeight = 0;
    private static int widthDiff = 0;
    private static int heightDiff = 0;
    private static float widthScale = 1f;
    private static float heightScale = 1f;

    private static boolean initialized;

    static {
        Resources res = Resources.getSystem();
        if (res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    public static void init(Context context) {
        if (initialized) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        initMetrics(context);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void initMetrics(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        initialized = true;
        DisplayMetrics dm;
        dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        densityDpi = dm.densityDpi;
        boolean horizontal = false;
        if (screenWidth > screenHeight) {
            horizontal = true;
        }
        int standardWidth;
        int standardHeight;
        if (horizontal) {
            standardWidth = 800;
            standardHeight = 480;
        } else {
            standardWidth = 480;
            standardHeight = 800;

        }
        widthScale = screenWidth / standardWidth;
        heightScale = screenHeight / standardHeight;
        try {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            if (configuration != null) {
                touchSlop = configuration.getScaledTouchSlop();
            }
        } catch (Error e) {
        }

        updateRealSize(context);
    }

    /**
     * 适配的宽度，单位px
     */
    public static int getScreenWidth() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return screenWidth;
    }

    /**
     * dp转换为px
     */
    public static int dp2px(float value) {
        return (int) (value * density + 0.5f);
    }

    /**
     * 像素转换为dp
     */
    public static int px2dp(float value) {
        int dp = (int) (value / density + 0.5f);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return dp;
    }

    /**
     * 实际宽度大于适配宽度时返回1，否则返回2
     */
    public static int getOrientation() {
        if (realWidth > screenWidth) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 1;
        }
        return 2;
    }

    private static void updateRealSize(Context context) {
        if (context != null) {
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringCipher.decrypt(""))).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringCipher.decrypt(""));
                }
                Point point = new Point();
                Method getRealSize = displayClass.getMethod(StringCipher.decrypt(""), Point.class);
                getRealSize.invoke(defaultDisplay, point);
                realWidth = point.x;
                realHeight = point.y;
                widthDiff = realWidth - screenWidth;
                heightDiff = realHeight - screenHeight;
            } catch (Exception e) {
                realWidth = screenWidth;
                realHeight = screenHeight;
                heightDiff = 0;
            }
        }
        orientation = getOrientation();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
