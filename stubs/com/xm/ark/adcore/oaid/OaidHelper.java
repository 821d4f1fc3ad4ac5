// Stand-in for the OAID reader, which needs the device makers' MSA SDK (not served): no OAID is had, and the
// callback runs at once.
package com.xm.ark.adcore.oaid;

import android.content.Context;

public class OaidHelper {

    private static final OaidHelper INSTANCE = new OaidHelper();

    public static OaidHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void init(Context context, Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
