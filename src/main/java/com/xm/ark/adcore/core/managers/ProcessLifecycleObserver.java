/*
 * Counts started activities across the app and flushes StatsTracker each time that count falls to
 * zero, that is, when no activity of the app is started.
 */
package com.xm.ark.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xm.ark.adcore.core.AdSdkManager;

import unnamed.StatsTracker;

/** Watches the app go to the background, where the SDK sends the events it holds. */
public class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static boolean registered;

    private int startedCount;

    /**
     * The static flag, checked under the class lock, lets only the first call add an observer, so
     * each stop is counted and flushed once.
     */
    public static synchronized void register() {
        if (!registered) {
            registered = true;
            AdSdkManager.getAppContext().registerActivityLifecycleCallbacks(new ProcessLifecycleObserver());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Clamped at zero because an activity started before registration sends a stop with no
        // counted start. Without the clamp the count would go negative, and later flushes would
        // come late.
        if (startedCount <= 0) {
            startedCount = 0;
            StatsTracker.getInstance(activity.getApplicationContext()).flush();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
