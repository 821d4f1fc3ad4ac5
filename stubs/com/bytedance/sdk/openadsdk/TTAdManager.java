// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A token for the server-side bid of the slot. */
    public String getBiddingToken(AdSlot slot, boolean splash, int adType) {
        return slot.getCodeId() + ":" + adType;
    }
}
