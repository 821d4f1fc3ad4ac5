// Stand-in for the vivo ad SDK, which no registry serves: only the members the ad loaders call. A load answers
// with a plain banner, which reports shown, clicked and closed as the SDK would.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdShow();

    void onAdReady(View view);

    void onAdClick();

    void onAdFailed(VivoAdError error);

    void onAdClose();
}
