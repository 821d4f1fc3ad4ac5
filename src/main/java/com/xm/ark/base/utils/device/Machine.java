package com.xm.ark.base.utils.device;

import android.content.Context;
import android.provider.Settings;
import android.webkit.WebSettings;

public class Machine {

    private static String userAgent;

    public static String getAndroidId(Context context) {
        if (context == null) {
            // Empty, never null, so callers need no null check.
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** Reads the WebView's default user agent once, on the calling (main) thread. */
    public static void initUserAgent(Context context) {
        // Read once per process; later calls keep the first value.
        if (userAgent != null) {
            return;
        }
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // Falls back to the JVM's http agent, which may be null.
            userAgent = System.getProperty("http.agent");
        }
    }

    /** Apps may not read the IMEI (see ImeiManager): there is none. */
    public static String getIMEI(Context context) {
        return "";
    }

    public static String getUserAgent() {
        // Null until initUserAgent has run.
        return userAgent;
    }
}
