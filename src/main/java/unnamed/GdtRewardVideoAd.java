package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通激励视频广告
 *
 */
public class GdtRewardVideoAd extends GdtRewardVideoLoader {
    private RewardVideoAD rewardVideoAd;
    private boolean loadCallbackDone = false;

    private String monitorKey;
    private ArrayList<String> monitorKeywords;

    /**
     * 是否已开始展示，用于避免重复展示
     */
    private boolean showStarted = false;

    @Override
    protected boolean isVideo() {
        return true;
    }

    public GdtRewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
        monitorKey = StringCipher.decrypt("") + positionConfig.getAdPositionType() + hashCode();

        monitorKeywords = new ArrayList<>();
        monitorKeywords.add(StringCipher.decrypt(""));
        monitorKeywords.add(StringCipher.decrypt(""));
        monitorKeywords.add(StringCipher.decrypt(""));
        monitorKeywords.add(StringCipher.decrypt(""));
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Object innerAd = FieldHelp.getField(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringCipher.decrypt(""));
        Object adController = FieldHelp.getField(innerAd, innerAd.getClass(), StringCipher.decrypt(""));
        Object adData = FieldHelp.getField(adController, adController.getClass(), StringCipher.decrypt(""));
        JSONObject jsonObject = (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringCipher.decrypt(""));

        return jsonObject;
    }

    @Override
    protected void doShow(Activity activity) {
        if (showStarted) {
            StringCipher.decrypt("");
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                showStarted = true;
                AdActionControl.getInstance().startMonitor(monitorKey, monitorKeywords);
                rewardVideoAd.showAD();
            } else {
                StringCipher.decrypt("");
            }
        }
    }

    @Override
    public boolean isShow() {
        if (!showStarted && (rewardVideoAd == null || !rewardVideoAd.hasShown())) {
            return false;
        }

        return true;
    }

    @Override
    protected void doBiddingRequest() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADShow() {
                String message = GdtRewardVideoAd.this.toString() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId;

                // 监听图片是否进行了展示
                boolean hasShow = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(hasShow);
                boolean isSame = AdActionControl.getInstance().saveResuourceId(StringCipher.decrypt(""), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(isSame);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                String message = GdtRewardVideoAd.this.toString() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId;
            }

            @Override
            public void onADClick() {
                StringCipher.decrypt("");
                if (adListener != null) {
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
            }


            @Override
            public void onADClose() {
                String tag = GdtRewardVideoAd.this.toString() + StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLoad() {
                String message = GdtRewardVideoAd.this.toString() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId;

                if (loadCallbackDone) {
                    return;
                }
                loadCallbackDone = true;

                applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());

                applyPlacementRequestId(rewardVideoAd.getExtraInfo());

                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                String message = GdtRewardVideoAd.this.toString() + StringCipher.decrypt("");
            }

            @Override
            public void onVideoComplete() {
                String message = GdtRewardVideoAd.this.toString() + StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }

            }

            @Override
            public void onError(AdError adError) {
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                String message = GdtRewardVideoAd.this.toString() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + msg;

                if (adError != null) {
                    if (loadCallbackDone) {
                        // 展示错误回调
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        showFailStat(code + StringCipher.decrypt("") + msg);
                        reportShowFailed(code, msg);
                    } else {
                        reportBiddingResult("", 0, 3);
                        loadFailStat(code + StringCipher.decrypt("") + msg);
                        loadNext();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                String message = GdtRewardVideoAd.this.toString() + StringCipher.decrypt("");
                Object transId = map.get(StringCipher.decrypt(""));
                String transMessage = GdtRewardVideoAd.this.toString() + transId;
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }
        };
        rewardVideoAd = createRewardVideoAd(application, positionId, rewardVideoADListener, s2sRequestId);
        rewardVideoAd.loadAD();
    }

    @Override
    protected void reportEcpmWin() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(biddingPriceCents);
        }
    }

    @Override
    protected void reportEcpmLoss(String payPrice, int rank) {
        if (rewardVideoAd != null) {
            String lossMessage = StringCipher.decrypt("") + getSource().getSourceType() + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + payPrice + StringCipher.decrypt("") + rank;

            rewardVideoAd.sendLossNotification(rank, 1, payPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }
}
