// Stand-in for reading the device's IMEI, which the app may not read on current Android: no IMEI is had.
package com.xm.ark.standard;

import android.content.Context;

public class ImeiManager {

    private static final ImeiManager INSTANCE = new ImeiManager();

    public static ImeiManager getInstance() {
        return INSTANCE;
    }

    public void requestImei(Context context) {
    }
}
