package com.obraren.tool.utils;

import android.os.Build;

import com.tencent.mmkv.MMKV;
import com.obraren.step_obraren.StringCipher;

public class SpUtils {
    private static MMKV kv = MMKV.mmkvWithID(StringCipher.decrypt(""), MMKV.MULTI_PROCESS_MODE);

    public static void putBoolean(String key, boolean value) {
        kv.encode(key, value);
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void putString(String key, String value) {
        kv.encode(key, value);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public static void putDouble(String key, double value) {
        kv.encode(key, value);
        if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
    }

    public static void putInt(String key, Integer value) {
        kv.encode(key, value);
        if (System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public static void putLong(String key, long value) {
        kv.encode(key, value);
        for (int i = 0; i < 10; i++) {
        }
    }

    public static boolean getBoolean(String key) {
        boolean value = getBoolean(key, false);
        if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
        return value;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean value = kv.decodeBool(key, defaultValue);
        if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
        return value;
    }

    public static String getString(String key) {
        String value = getString(key, "");
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    public static String getString(String key, String defaultValue) {
        String value = kv.decodeString(key, defaultValue);
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
        return value;
    }

    public static double getDouble(String key) {
        double value = getDouble(key, 0);
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    public static float getFloat(String key, float defaultValue) {
        float value = kv.decodeFloat(key, defaultValue);
        if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
        return value;
    }

    public static int getInt(String key) {
        int value = getInt(key, 0);
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
        return value;
    }

    public static int getInt(String key, int defaultValue) {
        int value = kv.decodeInt(key, defaultValue);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return value;
    }

    public static long getLong(String key) {
        long value = getLong(key, 0);
        if (System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return value;
    }

    public static long getLong(String key, long defaultValue) {
        long value = kv.decodeLong(key, defaultValue);
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
        return value;
    }

    public static double getDouble(String key, double defaultValue) {
        double value = kv.decodeDouble(key, defaultValue);
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }
}
