// Stand-in for the Tencent (GDT) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.qq.e.ads.nativ;

public class ADSize {

    /**
     * The size is ignored here; the SDK lays ads out at it.
     */
    public ADSize(int width, int height) {
    }
}
