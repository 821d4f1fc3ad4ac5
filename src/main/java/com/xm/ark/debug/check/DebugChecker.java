package com.xm.ark.debug.check;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xm.ark.adcore.core.AdSdkManager;

/** In debug builds, warns of SDK params that ads cannot work without. */
public class DebugChecker {

    private static final DebugChecker INSTANCE = new DebugChecker();

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    public void check(Context context) {
        if (TextUtils.isEmpty(AdSdkManager.getProductId())) {
            Log.w("SceneAdSdk", "no product id in the SDK params");
        }
        if (TextUtils.isEmpty(AdSdkManager.getChannelName())) {
            Log.w("SceneAdSdk", "no channel in the SDK params");
        }
    }
}
