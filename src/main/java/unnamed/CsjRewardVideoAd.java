package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

public class CsjRewardVideoAd extends CsjBiddingAdLoader {

    private TTRewardVideoAd rewardVideoAd;

    private String monitorTag;
    private ArrayList<String> monitorIds;

    public CsjRewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        monitorTag = StringCipher.transformString("") + positionConfigItem.getAdPositionType() + hashCode();
        monitorIds = new ArrayList<>();
        monitorIds.add(StringCipher.transformString(""));
    }

    /**
     * 展示广告
     *
     * @param activity Activity
     */
    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            AdActionControl.getInstance().startMonitor(monitorTag, monitorIds);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected void doBiddingRequest() {
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            /**
             * 广告加载失败
             */
            @Override
            public void onError(int code, String message) {
                String logMessage = CsjRewardVideoAd.this.toString() + StringCipher.transformString("") + sceneAdId + StringCipher.transformString("") + positionId + StringCipher.transformString("")+ code + StringCipher.transformString("")+ message;
                loadNext();
                loadFailStat(code + StringCipher.transformString("")+ message);
            }

            /**
             * 广告视频加载缓存完成
             */
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            /**
             * 广告视频加载完成
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                String logMessage = CsjRewardVideoAd.this.toString() + StringCipher.transformString("") + sceneAdId + StringCipher.transformString("") + positionId;
                rewardVideoAd = ad;
                // 对requestId进行赋值
                setRequestIds(rewardVideoAd.getMediaExtraInfo());

                rewardVideoAd.setDownloadListener(new AdDownloadListener(CsjRewardVideoAd.this));
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    // 视频广告展示回调
                    @Override
                    public void onAdShow() {
                        String logMessage = StringCipher.transformString("") + sceneAdId + StringCipher.transformString("") + positionId;
                        boolean success = AdActionControl.getInstance().stopMonitor(monitorTag);
                        mStatisticsAdBean.setIsShowWithView(success);
                        boolean isSameSource = AdActionControl.getInstance().saveResuourceId(StringCipher.transformString(""), mStatisticsAdBean.getCsjRequestId());
                        mStatisticsAdBean.setIsSameResource(isSameSource);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringCipher.transformString("");
                        if (adListener != null) {
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        String logMessage = CsjRewardVideoAd.this.toString() + StringCipher.transformString("");
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        String logMessage = CsjRewardVideoAd.this.toString() + StringCipher.transformString("");
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        AdActionControl.getInstance().stopMonitor(monitorTag);
                        String logMessage = CsjRewardVideoAd.this.toString() + StringCipher.transformString("") + sceneAdId + StringCipher.transformString("") + positionId;
                        VideoAdFloatController.getIns(application).hideTip();
                        boolean isExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        showFailStat(StringCipher.transformString("") + (isExpired ? StringCipher.transformString("") : ""));
                        notifyShowFailed(-500, StringCipher.transformString(""));
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        StringCipher.transformString("");
                        if (adListener != null) {
                            if (rewardVerify) {
                                adListener.onStimulateSuccess();
                            } else if (adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(errorCode, errorMsg));
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    private void notifyShowFailed(int code, String msg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field field = rewardVideoAd.getClass().getDeclaredField(StringCipher.transformString(""));
        field.setAccessible(true);
        Object listener = field.get(rewardVideoAd);
        Method method = listener.getClass().getDeclaredMethod(StringCipher.transformString(""));
        return (JSONObject) method.invoke(listener);
    }

    @Override
    protected String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
