/*
 * Static helpers that read and write int, long and boolean values in one private SharedPreferences
 * file named by PREF_NAME, which is decoded at class load. Every call fetches the file through
 * getPrefs from the application returned by Utils.getApp(), so that application must be available
 * before any helper runs. Writes use apply(), which updates the in-memory values at once and
 * writes to disk in the background.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringCipher;

public class PreferenceUtils {

    public static final String PREF_NAME = StringCipher.decode("");

    public static void putInt2(String key, int value) {
        // apply() does not report failure, but a later getInt2 in the same process already sees
        // the new value.
        getPrefs().edit().putInt(key, value).apply();
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void putBoolean2(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static int getInt2(String key, int defValue) {
        // Returns defValue when the key is absent; a key stored with another type makes getInt
        // throw ClassCastException.
        int result = getPrefs().getInt(key, defValue);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    private static SharedPreferences getPrefs() {
        // Android caches SharedPreferences per file name within a process, so repeated calls
        // return the same shared instance instead of reopening the file.
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sharedPreferences;
    }

    // ==================== Long 类型 ====================
    public static long getLong2(String key) {
        // A missing key yields 0, so a stored 0 and an absent key look the same to callers.
        long result = getPrefs().getLong(key, 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    // ==================== Boolean 类型 ====================
    public static boolean getBoolean2(String key, boolean defValue) {
        // Returns defValue when the key is absent; a non-boolean value under that key throws
        // ClassCastException.
        boolean result = getPrefs().getBoolean(key, defValue);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public static void putLong2(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
