/*
 * Switches the status bar between light and dark styles, looking up the needed platform method and
 * fields by reflection once in the static block. setStatusBarLight prefers a boolean Activity
 * method and falls back to setLightStatusBar on the activity's window only when that lookup
 * failed. setLightStatusBar picks a path by API level. Below 23 it toggles a bit in a private
 * flags field of the window's layout params. From 23 on it toggles a system UI visibility bit on
 * the decor view and resets the looked-up flags field to 0. All calls share the cached lookups,
 * which stay null or 0 when a lookup fails.
 */
package com.obraren.tool.utils;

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
 * 状态栏工具类
 */
public class StatusBarHelper {
    private static Method lightStatusBarMethod;
    /**
     * Public LayoutParams field found in the static block; while it is null, setPrivateFlagsValue
     * does nothing.
     */
    private static Field privateFlagsField;
    /**
     * Read once from a public static int field of View; it stays 0 if the lookup fails, and with 0
     * applySystemUiFlag never changes the visibility.
     */
    private static int lightStatusBarFlag;
    private static Method statusBarColorMethod;

    /**
     * 初始化
     */
    static {
        // Each lookup has its own try, so one missing member does not stop the others from being
        // cached.
        try {
            statusBarColorMethod = Activity.class
                    .getMethod(StringCipher.decrypt(""), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarMethod = Activity.class
                    .getMethod(StringCipher.decrypt(""), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            privateFlagsField = WindowManager.LayoutParams.class.getField(StringCipher.decrypt(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // getInt(null) works because the field is static and needs no instance.
            lightStatusBarFlag = View.class.getField(StringCipher.decrypt("")).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置亮色状态栏
     *
     * @param window 窗口
     * @param enable 是否设置为亮色状态栏
     */
    public static void setLightStatusBar(Window window, boolean enable) {
        int systemVersion = Build.VERSION.SDK_INT;
        // setPrivateFlag's boolean result is not used on this path.
        if (systemVersion < 23) {
            setPrivateFlag(window.getAttributes(), StringCipher.decrypt(""), enable);
        } else {
            final View decorView = window.getDecorView();
            if (decorView == null) {
                return;
            }
            applySystemUiFlag(decorView, enable);
            // After the visibility bit is set, the looked-up LayoutParams field is reset to 0, and
            // the write happens only when the value differs.
            setPrivateFlagsValue(window, 0);
        }
        if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Sets or clears lightStatusBarFlag in the current visibility and writes back only on a
     * change. For example, visibility 0b0101 with flag 0b0010 becomes 0b0111 when enabling, while
     * disabling leaves 0b0101, so setSystemUiVisibility is skipped.
     */
    private static void applySystemUiFlag(View decorView, boolean enable) {
        int visibility = decorView.getSystemUiVisibility();
        int flag;
        if (enable) {
            flag = visibility | lightStatusBarFlag;
        } else {
            flag = visibility & ~lightStatusBarFlag;
        }

        if (flag != visibility) {
            decorView.setSystemUiVisibility(flag);
        }
        if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * 设置亮色状态栏
     *
     * @param activity 页面
     * @param enable   true表示设置为亮色状态栏，false表示黑色状态栏
     */
    public static void setStatusBarLight(Activity activity, boolean enable) {
        // Passing true lets a missing Activity method fall back to the window path.
        invokeStatusBarMethod(activity, enable, true);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * setAttributes pushes the changed params to the window so the change is applied; when the
     * field already equals value, the method returns before that call and no layout update
     * follows.
     */
    private static void setPrivateFlagsValue(Window window, int value) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (privateFlagsField == null) {
            return;
        }

        try {
            int flags = privateFlagsField.getInt(params);
            if (flags == value) {
                return;
            }

            privateFlagsField.set(params, value);
            window.setAttributes(params);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * A failed reflective call is only logged and does not fall back; the window path runs only
     * when the method lookup itself failed and fallbackToWindow is true.
     */
    private static void invokeStatusBarMethod(Activity activity, boolean enable, boolean fallbackToWindow) {
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(activity, enable);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallbackToWindow) {
            setLightStatusBar(activity.getWindow(), enable);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads the int field named flagName as a bit mask, then sets or clears that mask in the
     * params' private flags field. getDeclaredField searches only the params' runtime class, not
     * its superclasses. Returns true only on a change: old flags 0b1000 with mask 0b0001 become
     * 0b1001 when enabling, while disabling leaves 0b1000 and returns false.
     */
    private static boolean setPrivateFlag(WindowManager.LayoutParams params, String flagName,
                                          boolean enable) {
        try {
            Field f = params.getClass().getDeclaredField(flagName);
            // setAccessible allows non-public fields to be read and written.
            f.setAccessible(true);
            int flags = f.getInt(params);

            Field privateFlags = params.getClass().getDeclaredField(StringCipher.decrypt(""));
            privateFlags.setAccessible(true);
            int oldFlags = privateFlags.getInt(params);
            int pflags = oldFlags;
            if (enable) {
                pflags |= flags;
            } else {
                pflags &= ~flags;
            }

            if (pflags == oldFlags) {
                return false;
            }

            privateFlags.setInt(params, pflags);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Every caught failure, down to any Throwable, ends here with false.
        return false;
    }

}
