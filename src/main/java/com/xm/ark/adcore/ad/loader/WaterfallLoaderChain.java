package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * One layer of a position's waterfall: its loaders load at once, and the first in order that loads is shown, once
 * those ahead of it failed or the layer's time ran out. A layer that fails hands over to its parent, the next layer.
 */
public class WaterfallLoaderChain extends AdLoaderChain {

    public WaterfallLoaderChain(AdLoaderConfig config) {
        super(config);
    }

    @Override
    public boolean isLoadable() {
        AdLoader loader = findReadyLoader(false);
        // An ad already shown through a transfer does not count as ready.
        return loader != null && !loader.isHasTransferShow();
    }

    @Override
    public void showAd(Activity activity, int adStyle) {
        AdLoader loader = findReadyLoader(true);
        if (loader != null && !loader.isHasTransferShow()) {
            loader.show(activity, adStyle);
        } else {
            // While the chain is still loading, the failure says so; otherwise it is a plain show
            // error.
            notifyShowFailed(new ErrorInfo(loading ? AdLoader.SCENEAD_AD_SHOW_IS_LOADING
                    : AdLoader.SCENEAD_AD_SHOW_CODE_ERROR, ""));
        }
    }
}
