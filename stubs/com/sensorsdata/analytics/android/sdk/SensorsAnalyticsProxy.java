package com.sensorsdata.analytics.android.sdk;

/**
 * Stand-in for the Sensors Analytics proxy that the served SDK modules (0.1.4) no longer hold: it
 * wraps the SensorsDataAPI instance that SensorsManager.replaceProxies puts in another SDK's cache.
 */
public class SensorsAnalyticsProxy {
    private final SensorsDataAPI api;

    public SensorsAnalyticsProxy(SensorsDataAPI api) {
        this.api = api;
    }
}
