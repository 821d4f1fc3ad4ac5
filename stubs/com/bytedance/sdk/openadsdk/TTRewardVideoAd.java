// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAdView;

public class TTRewardVideoAd {

    private static final long VALID_MILLIS = 60 * 60 * 1000;

    private final String codeId;
    private final long expirationTimestamp = System.currentTimeMillis() + VALID_MILLIS;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows the ad; closing it ends the video, which earns the reward. */
    public void showRewardVideoAd(Activity activity) {
        PlainAdView.showFullScreen(activity, "Ad " + codeId, new PlainAdView.Events() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onClose() {
                listener.onVideoComplete();
                listener.onRewardArrived(true, 0, new Bundle());
                // The amount is always 1 and the name empty, where the SDK passes the slot's
                // configured reward.
                listener.onRewardVerify(true, 1, "", 0, "");
                listener.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
