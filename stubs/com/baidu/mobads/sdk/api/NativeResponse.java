// Stand-in for the Baidu ad SDK, which no registry serves: only the members the ad loaders call. Loads answer
// with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getImageUrl();

    /** The layout kind of the ad; 37 is a video ad. */
    int getStyleType();

    String getECPMLevel();

    void biddingSuccess(String ecpm);

    void biddingFail(String reason, HashMap<String, Object> params);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onAdClick();
    }
}
