package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xm.ark.standard.StandardCheckManager;

import java.lang.ref.WeakReference;

/** Keeps the activity on top, for the SDK's pages and ads that need one, and runs the integration check. */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The reference is weak, so a finished activity is not held. It is static, so all trackers
     * share it.
     */
    private static WeakReference<Activity> topActivity;

    private final SceneAdParams params;

    ActivityLifecycleTracker(SceneAdParams params) {
        this.params = params;
    }

    static Activity getTopActivity() {
        return topActivity != null ? topActivity.get() : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // It is also set on resume, so returning to an earlier activity makes it the top again.
        topActivity = new WeakReference<>(activity);
        // In debug builds, a while after start, tells which of the SDK's required steps were not taken.
        StandardCheckManager.checkAndShowDialog(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the top activity clears it; destroying a background activity leaves the top in
        // place.
        if (getTopActivity() == activity) {
            topActivity = null;
        }
    }
}
