// Stand-in for the Tencent (GDT) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.qq.e.comm.pi;

/** What a loaded ad tells of its price. The stand-in's ads carry none: -1, as the SDK gives without a bid. */
public class AdData {

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }
}
