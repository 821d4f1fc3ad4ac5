/*
 * Once registered with the Application, it acts only on resume: it sends the activity's fully
 * qualified class name as a single event to StatisticsReporter. The other lifecycle callbacks are
 * empty.
 */
package com.xm.ark.sensorsdata;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xm.ark.statistics.StatisticsReporter;

/** Reports each page the user opens. */
public class SensorsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        // onActivityResumed fires again each time the page comes back to the foreground, so
        // returning to a page counts it again.
        StatisticsReporter.getInstance(activity).trackSingleEvent(activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
    }
}
