/*
 * Compares the configured bucket string from ToolInitializer.getConfig().getBucket() with
 * constants decoded at class load, exposing the result as boolean checks. Eight constants are
 * decoded, and three of them are used by the shown methods. Each check reads the bucket afresh on
 * every call, so it follows any change to the configuration.
 */
package com.quavafen.stepaward.business.utils;

import android.os.Build;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.bucket.ToolInitializer;

/**
 * 将当前分组值与预设值比较
 */
public class DeviceModeUtils {

    private static final String MODE_SECOND = StringCipher.decode("");
    private static final String MODE_THIRD = StringCipher.decode("");
    private static final String MODE_FIRST = StringCipher.decode("");
    private static final String MODE_FOURTH = StringCipher.decode("");
    private static final String MODE_FIFTH = StringCipher.decode("");
    private static final String MODE_SIXTH = StringCipher.decode("");
    private static final String MODE_SEVENTH = StringCipher.decode("");
    private static final String MODE_EIGHTH = StringCipher.decode("");

    public static boolean isFirstMode() {
        // Compares with MODE_SIXTH and calls equals on the bucket itself, so a null bucket throws
        // NullPointerException here. The other two checks call equals on the constant and return
        // false instead.
        boolean equalsFirst = ToolInitializer.getConfig().getBucket().equals(MODE_SIXTH);
        for (int i = 0; i < 10; i++) {
        }
        return equalsFirst;
    }

    public static boolean isSecondMode() {
        // Putting the constant first makes a null bucket yield false rather than an exception.
        boolean equalsSecond = MODE_SECOND.equals(ToolInitializer.getConfig().getBucket());
        for (int i = 0; i < 10; i++) {
        }
        return equalsSecond;
    }

    public static boolean isThirdMode() {
        boolean equalsThird = MODE_THIRD.equals(ToolInitializer.getConfig().getBucket());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return equalsThird;
    }
}
