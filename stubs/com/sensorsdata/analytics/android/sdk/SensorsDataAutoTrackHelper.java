// The Sensors click-tracking hooks under the package the code imports them from: the served 0.1.4 modules hold
// them as autotrack.aop.SensorsDataAutoTrackHelper, to which the click and dialog hooks hand on; that build has no
// postUrl2, whose page requests the SDK's own web view tracking would see, so it tracks nothing here.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }
}
