/*
 * Plugs the Baidu network into the ad core: the source registers under AdVersion.BAIDU's name, and
 * for each position config item it builds a BaiduFeedAd loader when the item is a feed ad.
 */
package com.xm.ark.baiducore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import unnamed.BaiduFeedAd;

/** The Baidu network: feed ads. */
public class BaiduSource extends AdSource {

    public BaiduSource() {
        super(AdVersion.BAIDU.name());
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        // Any other ad type returns null, meaning this source makes no loader for that position.
        return item.getAdType() == AdSourceType.FEED.getType()
                ? new BaiduFeedAd(context, this, item, listener, params, sceneAdId) : null;
    }
}
