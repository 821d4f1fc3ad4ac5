package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;

/** An interstitial layout of a network that lays out its ads through another's render: hands each call on. */
public class InteractionAdRenderWrapper extends NativeAdRenderWrapper implements IInteractionAdRender {

    /**
     * Every call goes to the given render; this class only adds the interstitial interface type.
     */
    public InteractionAdRenderWrapper(IInteractionAdRender render) {
        super(render);
    }
}
