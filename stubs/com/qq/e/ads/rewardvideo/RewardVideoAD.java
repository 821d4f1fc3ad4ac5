// Stand-in for the Tencent (GDT) ad SDK, which no registry serves: only the members the ad loaders call. Loads
// answer with a plain ad of the asked kind, and showing it shows standin.PlainAdView and reports the events.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAdView;

public class RewardVideoAD extends AdData {

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener);
    }

    /**
     * The options are ignored here; the SDK passes the user id and custom data on to the
     * server-side reward check.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        PlainAdView.answer(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** Shows the ad over the top activity; closing it ends the video, which earns the reward. */
    public void showAD() {
        if (ActivityUtils.getTopActivity() == null) {
            listener.onError(new AdError(4014, "no activity to show on"));
            return;
        }
        shown = true;
        PlainAdView.showFullScreen(ActivityUtils.getTopActivity(), "Ad " + posId, new PlainAdView.Events() {
            @Override
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void onClick() {
                listener.onADClick();
            }

            @Override
            public void onClose() {
                listener.onVideoComplete();
                listener.onReward(new HashMap<>());
                listener.onADClose();
            }
        });
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
