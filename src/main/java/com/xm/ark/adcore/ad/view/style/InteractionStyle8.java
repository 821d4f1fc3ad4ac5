package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

/** Interstitial style of the styles' factory, laid out as the interstitials' common layout. */
public class InteractionStyle8 extends BaseInteractionRender {

    public InteractionStyle8(Context context, ViewGroup container) {
        // This adds nothing to the base render; the layout and views are the base's.
        super(context, container);
    }
}
