package com.xm.ark.statistics.third_party;

import android.content.Context;

import org.json.JSONObject;

/** Hands events on to the statistics a customer adds beside the SDK's; this app adds none. */
public class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing: events handed here are dropped.
     */
    public void execUpload(Context context, String eventName, JSONObject params) {
    }
}
