/*
 * Keeps a process-wide root flag: setRooted stores the caller's value combined with a shell check,
 * and isRooted reads it back. The shell check runs a command through Runtime.exec and compares the
 * first output line with an expected string, both taken from StringCipher.
 */
package com.obraren.tool.utils;

import com.obraren.step_obraren.StringCipher;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * ROOT检测帮助类
 */
public class RootChecker {

    /**
     * false until setRooted is first called.
     */
    private static boolean isRooted;

    public static String outputCache = "";

    /**
     * 设置root
     * @param isRooted 外部传入的root状态
     */
    public static void setRooted(boolean isRooted) {
        // || short-circuits, so the command runs only when the caller passes false; a true input
        // is stored without checking.
        RootChecker.isRooted = isRooted || isSuAvailable();
        if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 判断是否是ROOT
     * @return 是否ROOT
     */
    public static boolean isRooted() {
        boolean result = isRooted;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 判断手机是不是root
     */
    public static boolean isSuAvailable() {
        try {
            Process process =
                    Runtime.getRuntime().exec(StringCipher.decrypt(""));
            InputStreamReader input = new InputStreamReader(process.getInputStream());
            BufferedReader in = new BufferedReader(input);
            // readLine returns null when the command prints nothing, and equals(null) is false, so
            // no output counts as not rooted.
            boolean result = StringCipher.decrypt("").equals(in.readLine());
            for (int i = 0; i < 10; i++) {
            }
            return result;
        } catch (Exception e) {
            // Any failure to start the command or read its output falls through to false.
            e.printStackTrace();
            for (int i = 0; i < 10; i++) {
            }
        }
        return false;
    }
}
