package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.controller.RemoveListenerBinder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.StringCipher;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAd extends GdtRewardVideoLoader {

    private NativeExpressADView expressAdView;

    public NativeExpressAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adSdkSlotId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adSdkSlotId);
    }

    @Override
    protected void doBiddingRequest() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                StringCipher.decrypt("");
                if (adList == null || adList.isEmpty()) {
                    loadNext();
                    return;
                }
                expressAdView = adList.get(0);

                AdData adData = expressAdView.getBoundData();
                if (adData != null) {
                    applyEcpmPrice(adData.getECPM(), adData.getECPMLevel());
                }
                applyPlacementRequestId(expressAdView.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                StringCipher.decrypt("");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                StringCipher.decrypt("");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                StringCipher.decrypt("");
            }

            @Override
            public void onNoAD(AdError adError) {
                StringCipher.decrypt("");
                reportBiddingResult("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringCipher.decrypt("") + adError.getErrorMsg());
            }
        };
        ContextWrapper activity = getActivity();
        ContextWrapper context = activity != null ? activity : application;

        int adWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup adContainer = params.getBannerContainer();
            int width = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (width > 0) {
                adWidth = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD nativeExpressAD;
        if (TextUtils.isEmpty(s2sRequestId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, -2), positionId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, -2), positionId, listener, s2sRequestId);
        }
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // 一次拉取一条广告
        nativeExpressAD.loadAD(1);
    }

    @Override
    protected void doShow(Activity activity) {
        if (expressAdView == null || expressAdView.getParent() != null) {
            return;
        }
        if (params == null) {
            return;
        }

        ViewGroup adContainer = params.getBannerContainer();
        if (adContainer == null) {
            return;
        }

        expressAdView.render();
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout frameLayout = new FrameLayout(activity);
        adParams.gravity = Gravity.CENTER;
        adContainer.addView(frameLayout, adParams);

        FrameLayout.LayoutParams expressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        expressParams.gravity = Gravity.CENTER;
        frameLayout.addView(expressAdView, expressParams);

        RemoveListenerBinder.bindRemoveListener(frameLayout, expressAdView, this::destroyAdView);
    }

    private void destroyAdView() {
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void reportEcpmWin() {
        if (expressAdView != null) {
            expressAdView.sendWinNotification(biddingPriceCents);
        }
    }

    @Override
    protected void reportEcpmLoss(String winBidder, int biddingFailReason) {
        if (expressAdView != null) {
            String logMessage = StringCipher.decrypt("") + getSource().getSourceType() + StringCipher.decrypt("") + positionId +
                    StringCipher.decrypt("") +
                    winBidder + StringCipher.decrypt("") + biddingFailReason;
            expressAdView.sendLossNotification(biddingFailReason, 1, winBidder);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Object adViewContextWrapper = FieldHelp.getField(expressAdView, expressAdView.getClass(), StringCipher.decrypt(""));
        Object contextWrapper = FieldHelp.getField(adViewContextWrapper, adViewContextWrapper.getClass(), StringCipher.decrypt(""));
        Object nativeContextWrapper = FieldHelp.getField(contextWrapper, contextWrapper.getClass(), StringCipher.decrypt(""));
        Object materialData = FieldHelp.getField(nativeContextWrapper, nativeContextWrapper.getClass().getSuperclass(), StringCipher.decrypt(""));
        JSONObject map = (JSONObject) materialData;
        return map;
    }
}
