package com.obraren.tool.network;

import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.bucket.ToolInitializer;

import java.lang.reflect.Field;

/** Test helper: points the app's one server setting (the tool layer's AnalyticsConfig) at a test's local server. */
public final class ServerSetting {

    public static void pointAt(String baseUrl) {
        try {
            // Replaces the static config without starting anything, for tests that need no tool
            // init.
            Field config = ToolInitializer.class.getDeclaredField("config");
            config.setAccessible(true);
            // All four URLs point at one server, Sensors under sa, so debug or not every call
            // lands there.
            config.set(null, new AnalyticsConfig.Builder().setApiBaseUrl(baseUrl).setTestBaseUrl(baseUrl)
                    .setSensorsUrl(baseUrl + "sa").setSensorsTestUrl(baseUrl + "sa").build());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
