// Stand-in for the Tencent (GDT) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdSdk {

    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    /** The buyer id for a server-side bid. */
    public String getBuyerId(Map<String, Object> extra) {
        return "buyer";
    }
}
