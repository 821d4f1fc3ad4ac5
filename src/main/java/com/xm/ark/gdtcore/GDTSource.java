/*
 * Registers the network under the name of AdVersion.GDT and keeps the app ID from SceneAdParams
 * when it starts. createLoader maps reward video, interaction and feed positions to their loaders
 * and returns null for every other type. The stored app ID is given out through getAppId.
 */
package com.xm.ark.gdtcore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.global.AdSourceType;

import unnamed.GdtRewardVideoAd;
import unnamed.NativeExpressAd;
import unnamed.TencentInterstitialAd;

/** The Tencent (GDT) network: reward videos, interstitials and native express (feed) ads. */
public class GDTSource extends AdSource {

    public GDTSource() {
        super(AdVersion.GDT.name());
    }

    private String appId;

    @Override
    public void init(Context context, SceneAdParams params) {
        // The base class runs its own setup first, before the app ID is read.
        super.init(context, params);
        // If params is null, appId stays null. getAppId also returns null until init has run.
        appId = params != null ? params.getGdtAppId() : null;
    }

    /** The app's id on the network, which its server-side bids name. */
    public String getAppId() {
        return appId;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        int type = item.getAdType();
        if (type == AdSourceType.REWARD_VIDEO.getType()) {
            return new GdtRewardVideoAd(context, this, item, listener, params, sceneAdId);
        } else if (type == AdSourceType.INTERACTION.getType()) {
            return new TencentInterstitialAd(context, this, item, listener, params, sceneAdId);
        } else if (type == AdSourceType.FEED.getType()) {
            return new NativeExpressAd(context, this, item, listener, params, sceneAdId);
        }
        // Any other type gets null, for example FULL_VIDEO or BANNER, which this network has no
        // loader for here.
        return null;
    }
}
