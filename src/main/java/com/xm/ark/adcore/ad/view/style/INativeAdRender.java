package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/** Lays out a native ad in the app's banner container. */
public interface INativeAdRender {

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);

    void setDisplayMarquee(boolean display);

    ViewGroup getAdContainer();

    ViewGroup getBannerContainer();

    /**
     * BaseFeedRender reads the wrap-height setting here, so set it before this call.
     */
    void setNativeDate(NativeAd<?> nativeAd);
}
