package com.obraren.tool.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Method;

public class ScreenUtils2 {

    public static float density = 1F;
    public static float scaledDensity;
    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi;
    public static int touchSlop = 15;

    private static float widthScale = 1.0F;
    private static float heightScale = 1.0F;
    private static boolean initialized = false;
    private static int realWidth;
    private static int realHeight;
    private static int navBarWidth;
    private static int navBarHeight;

    public static int orientation;
    private static Class displayClass;

    private static void updateRealScreenSize(Context ctx) {
        if (ctx != null) {
            WindowManager windowManager = (WindowManager) ctx.getSystemService(StringCipher.decrypt(""));
            Display defaultDisplay = windowManager.getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringCipher.decrypt(""));
                }
                Point realSize = new Point();
                Method method = displayClass.getMethod(StringCipher.decrypt(""), Point.class);
                method.invoke(defaultDisplay, realSize);
                realWidth = realSize.x;
                realHeight = realSize.y;

                navBarWidth = realWidth - screenWidth;
                navBarHeight = realHeight - screenHeight;
            } catch (Exception ex) {
                realWidth = screenWidth;
                realHeight = screenHeight;
                navBarHeight = 0;
            }
        }

        orientation = getOrientation();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public static void initScreenMetrics(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }

        initialized = true;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        densityDpi = dm.densityDpi;

        boolean isLand = (screenWidth > screenHeight);
        int desWidth = isLand ? 800 : 480;
        int desHeight = isLand ? 480 : 800;

        widthScale = screenWidth / desWidth;
        heightScale = screenHeight / desHeight;

        try {
            ViewConfiguration conf = ViewConfiguration.get(context);
            if (conf != null) {
                touchSlop = conf.getScaledTouchSlop();
            }
        } catch (Error e) {
            // ignore
        }

        updateRealScreenSize(context);
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
    }

    public static int getOrientation() {
        if (realWidth > screenWidth) {
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return 1;
        } else {
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return 2;
        }
    }

    public static void ensureInitialized(Context context) {
        if (!initialized) {
            initScreenMetrics(context);
            if (System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("i am a java");
        } else {
            if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static int dp2px(float dp) {
        int px = (int) (dp * density + 0.5F);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return px;
    }
}
