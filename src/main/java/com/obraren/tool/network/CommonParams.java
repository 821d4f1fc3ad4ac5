package com.obraren.tool.network;

/**
 * The one server setting: the API base URL that every request of the app and its ad SDK starts from.
 */
public class CommonParams {

    /** Set from the app's configuration at start; empty until then. */
    static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }
}
