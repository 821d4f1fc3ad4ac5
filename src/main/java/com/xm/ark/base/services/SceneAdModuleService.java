package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.statistics.BuildConfig;

import org.json.JSONObject;

import unnamed.StatsTracker;

/** The ad SDK's module service: its events go to the SDK's tracker; no UROI statistics SDK is in the app. */
class SceneAdModuleService implements IModuleSceneAdService {

    /**
     * Kept for the service's life and handed to the tracker on every event.
     */
    private final Context context;

    SceneAdModuleService(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDisableAndroidId() {
        // Always false, so the SDK may read the Android id.
        return false;
    }

    @Override
    public void trackEvent(String eventName, JSONObject properties) {
        StatsTracker.getInstance(context).track(eventName, properties);
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        // Always false.
        return false;
    }

    @Override
    public int getSDKVersionCode() {
        return BuildConfig.VERSION_CODE;
    }
}
