package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /**
     * Bound to the main looper when the class loads, so it can be used from any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs on the main thread: at once when already there, else posted. */
    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, true);
    }

    /** With runNowIfMain false the runnable is always posted, even from the main thread. */
    public static void runInUIThread(Runnable runnable, boolean runNowIfMain) {
        // Running inline keeps order with the caller's code; posting runs after the current
        // message.
        if (runNowIfMain && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        // Always posted, even from the main thread; the delay is in ms.
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        CommonCachedExecutors.runInThread(runnable);
    }
}
