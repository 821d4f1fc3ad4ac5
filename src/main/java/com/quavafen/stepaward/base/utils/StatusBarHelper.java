package com.quavafen.stepaward.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 设置状态栏以及字体的颜色工具类
 */
public class StatusBarHelper {

    private static java.lang.reflect.Method statusBarColorMethod = null;
    private static Method darkModeMethod = null;
    private static Field extraFlagsField = null;
    private static int darkModeFlag = 0;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(StringCipher.decrypt(""), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            darkModeMethod = Activity.class.getMethod(StringCipher.decrypt(""), Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            extraFlagsField = WindowManager.LayoutParams.class
                    .getField(StringCipher.decrypt(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            Field systemUiVisibilityFlag = View.class.getField(StringCipher.decrypt(""));
            darkModeFlag = systemUiVisibilityFlag.getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置window的dark模式
     */
    public static void setWindowDarkMode(Window window, boolean dark) {

        if (Build.VERSION.SDK_INT < 23) {
            setExtraFlag(window.getAttributes(), StringCipher.decrypt(""), dark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiFlag(decorView, dark);
                setExtraFlagsField(window, 0);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static void setSystemUiFlag(View view, boolean dark) {
        int oldVis = view.getSystemUiVisibility();
        int vis = oldVis;
        if (dark) {
            vis |= darkModeFlag;
        } else {
            vis &= ~darkModeFlag;
        }

        if (vis != oldVis) {
            view.setSystemUiVisibility(vis);
        }
        int i = 0;
        int length = 10;
        for (; i < length; i++) {
        }
    }

    /**
     * 设置Activity的dark模式
     */
    public static void setActivityDarkMode(Activity act, boolean dark) {
        applyDarkMode(act, dark, true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static boolean setExtraFlag(WindowManager.LayoutParams layoutParams, String extraFlag, boolean on) {
        try {
            Field extraFlagField = layoutParams.getClass().getDeclaredField(extraFlag);
            extraFlagField.setAccessible(true);
            int extraFlagValue = extraFlagField.getInt(layoutParams);

            Field flagsField = layoutParams.getClass().getDeclaredField(StringCipher.decrypt(""));
            flagsField.setAccessible(true);
            int flagValue = flagsField.getInt(layoutParams);
            int newFlagValue;
            if (on) {
                newFlagValue = flagValue | extraFlagValue;
            } else {
                newFlagValue = flagValue & ~extraFlagValue;
            }
            if (flagValue != newFlagValue) {
                flagsField.setInt(layoutParams, newFlagValue);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return false;
    }

    private static void applyDarkMode(Activity activity, boolean dark, boolean first) {
        // 优先调用反射得到的方法，否则在first为true时改用window的标志设置
        if (darkModeMethod != null) {
            try {
                darkModeMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (first) {
            setWindowDarkMode(activity.getWindow(), dark);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static void setExtraFlagsField(Window window, int extraFlag) {
        WindowManager.LayoutParams attrs = window.getAttributes();

        if (extraFlagsField != null) {
            try {

                if (extraFlagsField.getInt(attrs) != extraFlag) {
                    extraFlagsField.set(attrs, extraFlag);
                    window.setAttributes(attrs);
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
