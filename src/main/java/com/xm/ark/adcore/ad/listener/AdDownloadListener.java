package com.xm.ark.adcore.ad.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

/** Follows the download of the app that a Pangle (CSJ) ad advertises, for its loader. */
public class AdDownloadListener implements TTAppDownloadListener {

    /**
     * The loader whose ad's app download is followed; it is set once and never replaced.
     */
    private final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }
}
