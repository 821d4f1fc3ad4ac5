package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * One ad network: its name (the config items' adPlatform), its SDK's start, and the loaders of its ads.
 * The networks register with {@link com.xm.ark.adcore.core.AdCoreManager}.
 */
public class AdSource {

    /**
     * Set by init only; nothing in this class ever sets it back to false.
     */
    private final String sourceType;
    private boolean ready;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    /** The network that really serves the ads, where this one mediates for another. */
    public String getRealSourceType() {
        // Here it is the same as getSourceType.
        return sourceType;
    }

    public boolean isReady() {
        return ready;
    }

    /** Starts the network's SDK with the app keys of the params. */
    public void init(Context context, SceneAdParams params) {
        // The base start does no SDK work and ignores both arguments. It only marks the source
        // ready.
        ready = true;
    }

    public int getVersionCode() {
        // 0 and null mean that no SDK version is known.
        return 0;
    }

    public String getVersionName() {
        return null;
    }

    /** The loader of one config item, or null when this network has no loader for the item's ad type. */
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return null;
    }
}
