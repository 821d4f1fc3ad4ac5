/*
 * check tests the product ID and the channel name. TextUtils.isEmpty treats null and "" the same,
 * so either one triggers a Log.w warning. The two checks are separate, so both warnings can
 * appear, and nothing is thrown.
 */
package com.xm.ark.debug.check;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.adcore.core.AdSdkManager;

/** In debug builds, warns of SDK params that ads cannot work without. */
public class DebugChecker {

    private static final DebugChecker INSTANCE = new DebugChecker();

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    public void check(Context context) {
        if (TextUtils.isEmpty(AdSdkManager.getProductId())) {
            Log.w(StringCipher.decrypt(""), StringCipher.decrypt(""));
        }
        if (TextUtils.isEmpty(AdSdkManager.getChannelName())) {
            Log.w(StringCipher.decrypt(""), StringCipher.decrypt(""));
        }
    }
}
