package com.obraren.tool.network;

/** Test helper: points the app's one server setting at a test's local server. */
public final class ServerSetting {

    public static void pointAt(String baseUrl) {
        CommonParams.baseUrl = baseUrl;
    }
}
