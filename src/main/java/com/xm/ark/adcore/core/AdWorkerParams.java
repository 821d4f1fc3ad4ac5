/*
 * A mutable holder the app fills through setters before loading an ad. Each getter returns what
 * was last set, which is null or false until then. Setters store the given objects themselves, so
 * a JSONObject or container passed in stays shared with the caller.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

import org.json.JSONObject;

/** What the app hands to an AdWorker beside the request: where a banner or native ad goes, and the event data. */
public class AdWorkerParams {

    /**
     * The group that a banner or native ad's view is placed in.
     */
    private ViewGroup bannerContainer;
    private String adScene;
    private boolean disPlayMarquee;
    private String videoTips;
    private boolean useCache;
    private boolean forceCache;
    private ICusStyleRenderFactory cusStyleRenderFactory;
    /**
     * Event data for the worker, null until it is set or after a reset.
     */
    private JSONObject eventDataJsonObject;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    public void setDisPlayMarquee(boolean disPlayMarquee) {
        this.disPlayMarquee = disPlayMarquee;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isForceCache() {
        return forceCache;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }

    public ICusStyleRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public void setCusStyleRenderFactory(ICusStyleRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    /** A worker made again from old params starts with fresh event data. */
    public void resetEventDataJsonObject() {
        this.eventDataJsonObject = null;
    }

    /** Lets the app lay out native ads in its own style. */
    public interface ICusStyleRenderFactory {
        /**
         * Called with the ad style number, a context, the container the layout is made for, and
         * the ad; the returned render lays the ad out.
         */
        INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd);
    }
}
