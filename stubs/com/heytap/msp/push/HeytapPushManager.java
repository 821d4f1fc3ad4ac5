// Stand-in for OPPO's push SDK (heytap msp push), which no registry serves: push is supported on OPPO-made devices,
// and a registration hands back a registration id.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    private static final String REGISTER_ID = UUID.randomUUID().toString();

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Answers at once with code 0 and ignores the key and secret, which the real SDK registers
     * with.
     */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(0, REGISTER_ID);
    }
}
