// Stand-in for the Baidu ad SDK, which no registry serves: only the members the ad loaders call. Loads answer
// with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

/** A plain image ad (no video), whose image is one of the platform's own drawables. */
public class XAdNativeResponse implements NativeResponse {

    private final String adPlaceId;

    XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    @Override
    public String getTitle() {
        return "Ad " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return "A plain feed ad of place " + adPlaceId;
    }

    @Override
    public String getImageUrl() {
        return "drawable://" + android.R.drawable.ic_menu_gallery;
    }

    @Override
    public int getStyleType() {
        // Always 28, never 37, so every ad here is an image ad; the real SDK varies by ad.
        return 28;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public void biddingSuccess(String ecpm) {
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> params) {
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        container.post(listener::onADExposed);
    }
}
