/*
 * Holds the ad style, the shake switch and the extra string pairs that callers set on a native
 * layout; each setter only stores its value.
 */
package com.xm.ark.adcore.ad.view.style;

import java.util.Map;

/** The native ad layouts' common settings. */
public abstract class BaseNativeAdRender implements INativeAdRender {

    protected int adStyle;
    protected boolean shakeEnable;
    protected Map<String, String> extraInfos;

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public void setExtraInfos(Map<String, String> extraInfos) {
        this.extraInfos = extraInfos;
    }
}
