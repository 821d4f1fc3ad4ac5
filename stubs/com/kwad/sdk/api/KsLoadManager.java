// Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and a shown ad reports its events as the SDK would.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.PlainAdView;

public class KsLoadManager {

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        PlainAdView.answer(() -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene.getPosId()))));
    }

    /** A token for the server-side bid of the scene. */
    public String getBidRequestToken(KsScene scene) {
        // Returns the position id, not a real bid token.
        return String.valueOf(scene.getPosId());
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }
}
