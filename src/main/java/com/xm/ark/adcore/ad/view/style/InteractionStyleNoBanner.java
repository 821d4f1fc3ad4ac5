package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

/** The interstitial of an ad with no image and no view of its own. */
public class InteractionStyleNoBanner extends NativeAdStyleNoneBanner implements IInteractionAdRender {

    public InteractionStyleNoBanner(Context context, ViewGroup container) {
        // This reuses the no-banner feed layout; implementing the interstitial interface is all it
        // adds.
        super(context, container);
    }
}
