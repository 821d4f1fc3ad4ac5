/*
 * A singleton that passes events to StatsTracker, finding AdSdkManager's app context again on each
 * call.
 */
package com.xm.ark.sensorsdata;

import org.json.JSONObject;

import com.xm.ark.adcore.core.AdSdkManager;

import unnamed.StatsTracker;

/** The SDK's own analytics events. */
public class SensorsTracker {

    private static final SensorsTracker INSTANCE = new SensorsTracker();

    public static SensorsTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        StatsTracker.getInstance(AdSdkManager.getAppContext()).track(eventName, properties);
    }
}
