package com.quavafen.stepaward.business.utils;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;

/**
 * Static flags and a timestamp decide when to open a fixed route through ARouter. markTime records
 * the start of the wait. checkAndNavigate and resetPending each consume pendingNavigate and, when
 * their own conditions hold, call navigateIfDue. That method navigates only if delaySeconds is
 * non-zero and at least that many whole seconds have passed since markTime.
 */
public class RouteDispatcher {

    /**
     * Epoch milliseconds stored by markTime; it stays 0 until markTime runs, so until then the
     * elapsed time spans the whole epoch and any positive delay counts as met.
     */
    private static long lastTime;
    public static int delaySeconds;
    public static boolean videoReady;
    public static boolean adLoaded;
    public static boolean homeVisible;
    public static boolean splashShown;
    public static boolean pendingNavigate;

    public static void checkAndNavigate() {
        // Navigation needs a pending request while both homeVisible and splashShown are true.
        if (pendingNavigate && homeVisible && splashShown) {
            pendingNavigate = false;
            navigateIfDue();
        }
        // Cleared whether or not navigation ran, so each call consumes at most one pending
        // request.
        pendingNavigate = false;
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /** 距 markTime 已过 delaySeconds 秒时跳转；delaySeconds 为 0 时不跳转 */
    private static void navigateIfDue() {
        if (delaySeconds == 0) {
            if (64 << 20 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        long elapsed = System.currentTimeMillis() - lastTime;
        // Elapsed time is truncated to whole seconds: with delaySeconds 3, 2999 ms gives 2 and no
        // navigation, while 3000 ms gives 3 and navigates.
        if ((int) (elapsed / 1000L) >= delaySeconds) {
            ARouter.getInstance().build(StringCipher.decode("")).navigation();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void markTime() {
        lastTime = System.currentTimeMillis();
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void resetPending() {
        // Same consume-and-check pattern as checkAndNavigate, but conditioned on adLoaded instead
        // of homeVisible and splashShown.
        if (pendingNavigate && adLoaded) {
            pendingNavigate = false;
            navigateIfDue();
        }
        pendingNavigate = false;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
