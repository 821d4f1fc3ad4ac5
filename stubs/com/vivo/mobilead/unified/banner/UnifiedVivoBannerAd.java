// Stand-in for the vivo ad SDK, which no registry serves: only the members the ad loaders call. A load answers
// with a plain banner, which reports shown, clicked and closed as the SDK would.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.PlainAdView;

public class UnifiedVivoBannerAd {

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /** A banner needs an activity to be laid out in; without one it fails, as the SDK does. */
    public void loadAd() {
        PlainAdView.answer(() -> {
            if (activity == null) {
                listener.onAdFailed(new VivoAdError(402114, "no activity"));
                return;
            }
            listener.onAdReady(new PlainAdView(activity, "Ad " + params.getPositionId(), new PlainAdView.Events() {
                @Override
                public void onShow() {
                    listener.onAdShow();
                }

                @Override
                public void onClick() {
                    listener.onAdClick();
                }

                @Override
                public void onClose() {
                    listener.onAdClose();
                }
            }));
        });
    }

    public void destroy() {
    }
}
