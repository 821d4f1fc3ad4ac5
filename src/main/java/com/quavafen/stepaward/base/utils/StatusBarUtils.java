package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.step_obraren.StringCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 状态栏等工具方法
 */
public class StatusBarUtils {

    private static final String keyPrimary      = StringCipher.decrypt("");
    private static final String keySecondary    = StringCipher.decrypt("");
    private static final String keyTertiary     = StringCipher.decrypt("");
    private static final String keyVersion      = StringCipher.decrypt("");
    private static final String expectedVersionMarker = StringCipher.decrypt("");
    private static final String keyQuaternary   = StringCipher.decrypt("");
    private static final String keyQuinary      = StringCipher.decrypt("");
    private static final String keySenary       = StringCipher.decrypt("");
    private static final String keySeptenary    = StringCipher.decrypt("");
    private static final String keyOctonary     = StringCipher.decrypt("");
    private static final String keyNonary       = StringCipher.decrypt("");
    private static final String keyDenary       = StringCipher.decrypt("");

    private static String cachedString         = "";
    /**
     * 状态栏高度缓存，-1 表示尚未获取
     */
    private static int    cachedStatusBarHeight = -1;

    /**
     * 设置模拟状态栏
     *
     * @param activity
     * @param view
     */
    public static void setStatusBarPadding(Context activity, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(activity);
            if (lp != null) {
                lp.height = statusBarHeight;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * 获取系统属性 key:属性名 defValue:默认的value,当取不到时返回默认的value
     */
    private static String getSystemProperty(String key, String defValue) {
        String value = defValue;
        try {
            Class<?> c = Class.forName(StringCipher.decrypt(""));
            Method get = c.getMethod(StringCipher.decrypt(""), String.class, String.class);
            value = (String) (get.invoke(c, key, defValue));
        } catch (Exception e) {
            // 取不到时使用默认值
        }
        return value;
    }

    /**
     * 获取rom版本
     */
    public static int getRomType() {
        int sdkVersion = Build.VERSION.SDK_INT; //先判断版本
        if (sdkVersion > Build.VERSION_CODES.N_MR1) {
            //API 26的 android 8.0
            if (!TextUtils.isEmpty(getSystemProperty(keySeptenary, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(keyOctonary, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(keyNonary, ""))) {
                return 3;
            }
            if (!TextUtils.isEmpty(getSystemProperty(keyPrimary, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(keySecondary, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(keyTertiary, ""))) {
                return 2;
            }
            if (!TextUtils.isEmpty(getSystemProperty(keyVersion, "")) &&
                    getSystemProperty(keyVersion, "").contains(expectedVersionMarker)) {
                return 5;
            }
            if (!TextUtils.isEmpty(getSystemProperty(keyQuaternary, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(keyQuinary, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(keySenary, ""))) {
                return 5;
            }
            if (Build.BRAND.equals("noah"))
            {
                if (System.currentTimeMillis() < sdkVersion)
                {
                    System.out.println("code to eat roast chicken");
                }
            }
            return 1;
        }
        //Android 7.1.1 及以下读取系统目录下的属性文件判断
        FileInputStream is = null;
        Properties prop = null;

        try {
            is = new FileInputStream(new File(Environment.getRootDirectory(), StringCipher.decrypt("")));
            prop = new Properties();
            prop.load(is);
            if (prop.getProperty(keyPrimary) != null ||
                    prop.getProperty(keySecondary) != null ||
                    prop.getProperty(keyTertiary) != null) {
                return 2;
            }
            if (prop.getProperty(keyVersion) != null &&
                    prop.getProperty(keyVersion).contains(expectedVersionMarker) ||
                    prop.getProperty(keyQuaternary) != null ||
                    prop.getProperty(keyQuinary) != null ||
                    prop.getProperty(keySenary) != null) {
                return 5;
            }
            if (prop.getProperty(keySeptenary) != null ||
                    prop.getProperty(keyOctonary) != null ||
                    prop.getProperty(keyNonary) != null) {
                return 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (prop != null) {
                    prop.clear();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() < sdkVersion)
        {
            System.out.println("i am a java");
        }
        //默认返回
        return 1;
    }

    /**
     * 判断网络状态
     *
     * @param context 上下文对象
     * @return true：已连接 false：未连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager =
                        (ConnectivityManager) context.getApplicationContext()
                                .getSystemService(StringCipher.decrypt(""));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度，获取失败时为 -1
     */
    public static int getStatusBarHeight(Context context) {
        //利用缓存
        if (cachedStatusBarHeight != -1) {
            if (System.currentTimeMillis() < (Build.VERSION.SDK_INT))
            {
                System.out.println("i am a java");
            }
            return cachedStatusBarHeight;
        }
        try {
            Class<?> c = Class.forName(StringCipher.decrypt(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringCipher.decrypt(""));
            int x = Integer.parseInt(field.get(obj).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedStatusBarHeight;
    }

}
