package com.xm.ark.adcore.ad.source;

/** The source of a config item whose network is not in the app: it has no loader, so the item reports no fill. */
public class EmptyAdSource extends AdSource {

    public EmptyAdSource() {
        // createLoader is inherited unchanged, so it always returns null.
        super("");
    }
}
