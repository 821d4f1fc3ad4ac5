/*
 * Registers the network under the name of AdVersion.CSJ, and builds the loader for each ad
 * position from that position's ad type. createLoader tests reward video, full video, interaction
 * and feed in turn and falls back to a bidding worker. Every branch makes a new object, so this
 * source never returns null.
 */
package com.xm.ark.csjcore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import unnamed.CsjRewardVideoAd;
import unnamed.FeedExpressAd;
import unnamed.FullScreenVideoAdWorker;
import unnamed.ToutiaoNativeAd;
import unnamed.TtBiddingAdWorker;

/** The Pangle (CSJ) network: reward and full-screen videos, native interstitials and draw-feed ads. */
public class CSJSource extends AdSource {

    public CSJSource() {
        // The name of the enum constant becomes the source's name in AdSource.
        super(AdVersion.CSJ.name());
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        // For example, a BANNER position matches no branch and gets the TtBiddingAdWorker.
        int type = item.getAdType();
        if (type == AdSourceType.REWARD_VIDEO.getType()) {
            return new CsjRewardVideoAd(context, this, item, listener, params, sceneAdId);
        } else if (type == AdSourceType.FULL_VIDEO.getType()) {
            return new FullScreenVideoAdWorker(context, this, item, listener, params, sceneAdId);
        } else if (type == AdSourceType.INTERACTION.getType()) {
            return new ToutiaoNativeAd(context, this, item, listener, params, sceneAdId);
        } else if (type == AdSourceType.FEED.getType()) {
            return new FeedExpressAd(context, this, item, listener, params, sceneAdId);
        }
        // the network's other kinds take part in bids only
        return new TtBiddingAdWorker(context, this, item, listener, params, sceneAdId);
    }
}
