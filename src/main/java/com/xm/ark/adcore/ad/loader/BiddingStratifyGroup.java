package com.xm.ark.adcore.ad.loader;

/**
 * The bidding layer of a position: its loaders stand in order of price, and a loader whose server-side price
 * comes in above the head's moves to the head.
 */
public class BiddingStratifyGroup extends WaterfallLoaderChain {

    public BiddingStratifyGroup(AdLoaderConfig config) {
        super(config);
    }

    void onS2sPriceSuccess(AdLoader loader) {
        // Only a strictly higher price moves a loader; a tie or an empty layer leaves the order as
        // it is.
        if (firstLoader != null && loader != firstLoader && loader.getEcpm() > firstLoader.getEcpm()) {
            insertLoader(loader);
        }
    }
}
