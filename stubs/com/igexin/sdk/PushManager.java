// Stand-in for the Getui push SDK, which no registry serves: its client id would reach the app through the SDK's
// own service, which this stand-in has not.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
