package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

/**
 * 腾讯插屏广告
 */
public class TencentInterstitialAd extends GdtRewardVideoLoader {
    private UnifiedInterstitialAD interstitialAd;

    public TencentInterstitialAd(Context context,
                                 AdSource adSource,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener,
                                 AdWorkerParams requestInfo,
                                 String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, requestInfo, sceneAdId);
    }

    private void applyMuteConfig() {
        if (interstitialAd == null) {
            return;
        }
        // 0 不设置；1 静音；其他值不静音
        if (mutedConfig != 0) {
            boolean muted = mutedConfig == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(option);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            applyMuteConfig();
            interstitialAd.show(activity);
        }
    }

    @Override
    protected void doBiddingRequest() {
        if (getActivity() == null) {
            String error = StringCipher.decrypt("");
            loadNext();
            loadFailStat(error);
            if (AdSdkManager.getSceneAdParams().isDebug()) {
                Toast.makeText(context, StringCipher.decrypt("") + sceneAdId + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener gdtListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringCipher.decrypt("");
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADExposure() {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String msg = StringCipher.decrypt("") + adError.getErrorMsg();
                reportBiddingResult("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringCipher.decrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADOpened() {

            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(s2sRequestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, gdtListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, gdtListener, null, s2sRequestId);
        }
        applyMuteConfig();
        interstitialAd.loadAD();
    }

    @Override
    protected void reportEcpmWin() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(biddingPriceCents);
        }
    }

    @Override
    protected void reportEcpmLoss(String bestRmPlatForm, int bestRmLevel) {
        if (interstitialAd != null) {
            String msg = StringCipher.decrypt("") + getSource().getSourceType() + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + bestRmPlatForm + StringCipher.decrypt("") + bestRmLevel;
            interstitialAd.sendLossNotification(bestRmLevel, 1, bestRmPlatForm);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Object payload = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringCipher.decrypt(""));
        Object adapter = FieldHelp.getField(payload, payload.getClass(), StringCipher.decrypt(""));
        Object innerAdapter = FieldHelp.getField(adapter, adapter.getClass(), StringCipher.decrypt(""));
        Object delegate = FieldHelp.getField(innerAdapter, innerAdapter.getClass(), StringCipher.decrypt(""));
        Object innerDelegate = FieldHelp.getField(delegate, delegate.getClass(), StringCipher.decrypt(""));
        Object adInfo = FieldHelp.getField(innerDelegate, innerDelegate.getClass(), StringCipher.decrypt(""));
        return (JSONObject) FieldHelp.getField(adInfo, adInfo.getClass().getSuperclass(), StringCipher.decrypt(""));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
