// Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsNativeAd {

    private final long posId;
    private final AdInfo adInfo = new AdInfo();

    KsNativeAd(long posId) {
        this.posId = posId;
        adInfo.adBaseInfo.productName = "Ad " + posId;
        adInfo.adBaseInfo.adDescription = "A plain native ad of position " + posId;
    }

    public String getProductName() {
        return adInfo.adBaseInfo.productName;
    }

    public String getAdDescription() {
        return adInfo.adBaseInfo.adDescription;
    }

    /** One plain image, of the platform's own drawables. */
    public List<String> getImageList() {
        return Collections.singletonList("drawable://" + android.R.drawable.ic_menu_gallery);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** Reports the ad shown when the container is on screen, and clicked when a click view is clicked. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        container.post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
