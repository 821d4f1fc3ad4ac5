package com.xm.ark.sensorsdata;

import com.xm.ark.adcore.core.AdSdkManager;

import unnamed.StatsTracker;

/** Starts the SDK's inner tracking: the tracker is set up, then sends what it holds. */
public class StatisticsDataAUtils {

    public static void init() {
        // Only creates the tracker; nothing is sent.
        StatsTracker.getInstance(AdSdkManager.getAppContext());
    }

    public static void start() {
        // Sends what the tracker holds.
        StatsTracker.getInstance(AdSdkManager.getAppContext()).flush();
    }
}
