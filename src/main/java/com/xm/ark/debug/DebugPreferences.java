/*
 * A singleton that reads strings from the SharedPreferences file scene_sdk_debug, or returns the
 * caller's default when a key is missing.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdSdkManager;

/** Values set on the debug panel, kept across starts. */
public class DebugPreferences {

    private static final DebugPreferences INSTANCE = new DebugPreferences();

    public static DebugPreferences getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }


    private SharedPreferences prefs() {
        // The file is looked up on every call through AdSdkManager's app context, so that context
        // must already be set. Android caches the instance, so the lookup is cheap.
        return AdSdkManager.getAppContext().getSharedPreferences("scene_sdk_debug", Context.MODE_PRIVATE);
    }
}
