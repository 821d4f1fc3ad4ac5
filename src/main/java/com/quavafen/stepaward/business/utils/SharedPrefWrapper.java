/*
 * Wraps one SharedPreferences file together with a single Editor created alongside it. Instances
 * come only from open, which getInstance and getDefault call with two different decoded file
 * names. open returns null when the context is null or opening throws, so callers must check the
 * result. Getters read the file and fall back to the given default when no file is held. Putters
 * only stage values in the shared editor, and apply hands that editor to a background thread that
 * calls commit.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.obraren.step_obraren.StringCipher;

import com.obraren.tool.utils.ThreadDispatcher;

/**
 * SharedPreferences 封装工具类
 */
public final class SharedPrefWrapper {
    /**
     * Created once in open and reused by every put and by apply; staged changes are not visible
     * through prefs until a commit runs.
     */
    private SharedPreferences.Editor editor;
    /**
     * Read by every getter; a null value makes them return the caller's default.
     */
    private SharedPreferences prefs;

    /**
     * Private, so instances are created only through open, which fills both fields.
     */
    private SharedPrefWrapper() {
    }

    /** 获取指定名称的 SharedPreferences 实例 */
    public static SharedPrefWrapper getInstance(Context context) {
        // May return null, passed straight through from open.
        SharedPrefWrapper wrapper = open(context, StringCipher.decode(""), Context.MODE_PRIVATE);
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wrapper;
    }

    /**
     * The commit runs on a background thread via ThreadDispatcher, so this returns before the
     * write finishes, and the boolean that commit returns is not used.
     */
    private static void commitAsync(SharedPreferences.Editor editor) {
        ThreadDispatcher.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The thread commits whatever the shared editor holds when it runs, which includes
                // puts made after apply was called but before the commit started.
                editor.commit();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /** 获取另一名称的 SharedPreferences 实例 */
    public static SharedPrefWrapper getDefault(Context context) {
        SharedPrefWrapper wrapper = open(context, StringCipher.decode(""), Context.MODE_PRIVATE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return wrapper;
    }

    /** 打开指定文件名和模式的 SharedPreferences */
    public static SharedPrefWrapper open(Context context, String fileName, int mode) {
        // A null context yields null rather than an exception.
        if (context == null) {
            if (64 << 20 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        // Any exception from getSharedPreferences or edit is caught here, and the method falls
        // through to return null.
        try {
            SharedPrefWrapper wrapper = new SharedPrefWrapper();
            wrapper.prefs = context.getSharedPreferences(fileName, mode);
            wrapper.editor = wrapper.prefs.edit();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return wrapper;
        } catch (Exception e) {
        }
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /** 获取 int 值 */
    public int getInt(String key, int defValue) {
        if (this.prefs != null) {
            // Reads committed state only; a value staged with putInt but not yet committed is not
            // returned.
            int result = this.prefs.getInt(key, defValue);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        }
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return defValue;
    }

    /** 存储 int 值 */
    public void putInt(String key, int value) {
        if (this.editor != null) {
            // Only stages the value in the editor; nothing is stored until apply's background
            // commit runs.
            this.editor.putInt(key, value);
        }
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /** 获取 String 值 */
    public String getString(String key, String defValue) {
        if (this.prefs != null) {
            // Returns defValue both when no file is held and when the key is absent.
            String result = this.prefs.getString(key, defValue);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return defValue;
    }

    /** 获取 boolean 值 */
    public boolean getBoolean(String key, boolean defValue) {
        if (this.prefs != null) {
            // Returns defValue when the key is absent; a non-boolean value under that key throws
            // ClassCastException.
            boolean result = this.prefs.getBoolean(key, defValue);
            if (64 << 20 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return defValue;
    }

    /** 存储 boolean 值 */
    public void putBoolean(String key, boolean value) {
        if (this.editor != null) {
            // Staged only; like putInt, it takes effect after apply's commit.
            this.editor.putBoolean(key, value);
        }
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /** 存储 String 值 */
    public void putString(String key, String value) {
        if (this.editor != null) {
            // Staged only; like the other putters, it takes effect after apply's commit.
            this.editor.putString(key, value);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /** 提交修改 */
    public void apply() {
        // Without an editor the call does nothing; repeated calls each schedule another commit of
        // the same editor.
        if (this.editor != null) {
            commitAsync(this.editor);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
