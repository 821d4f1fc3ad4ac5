/*
 * Registers the network under the name of AdVersion.KuaiShou and builds loaders only for feed
 * positions.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import unnamed.KsNativeAdSource;

/** The Kuaishou network: native (feed) ads. */
public class KuaiShouSource extends AdSource {

    public KuaiShouSource() {
        super(AdVersion.KuaiShou.name());
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        // Any other type gets null; for example, a REWARD_VIDEO position gets no loader from this
        // source.
        return item.getAdType() == AdSourceType.FEED.getType()
                ? new KsNativeAdSource(context, this, item, listener, params, sceneAdId) : null;
    }
}
