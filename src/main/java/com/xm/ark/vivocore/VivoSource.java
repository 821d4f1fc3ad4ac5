/*
 * Registers the network under the name of AdVersion.VIVO and builds loaders only for banner
 * positions.
 */
package com.xm.ark.vivocore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import unnamed.VivoBannerAd;

/** The vivo network: banner ads. */
public class VivoSource extends AdSource {

    public VivoSource() {
        super(AdVersion.VIVO.name());
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        // Any other type gets null; for example, a FEED position gets no loader from this source.
        return item.getAdType() == AdSourceType.BANNER.getType()
                ? new VivoBannerAd(context, this, item, listener, params, sceneAdId) : null;
    }
}
