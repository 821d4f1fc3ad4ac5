// Stand-in for Meizu's push SDK, which no registry serves: its push id would reach the app through the SDK's own
// receiver, which this stand-in has not.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
