package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdWorker extends CsjBiddingAdLoader {

    private TTFullScreenVideoAd fullScreenAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWorker(Context context, AdSource sceneAdBean, PositionConfigBean.PositionConfigItem positionConfigBean, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String platformPositionId) {
        super(context, sceneAdBean, positionConfigBean, adWorkerListener, adWorkerParams, platformPositionId);

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void doBiddingRequest() {
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String logMessage = toString() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + code + StringCipher.decrypt("") + message;

                loadNext();
                loadFailStat(code + StringCipher.decrypt("") + message);
            }

            //视频广告缓存成功的回调
            @Override
            public void onFullScreenVideoCached() {
                String logMessage = toString() + StringCipher.decrypt("");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            //视频广告到加载完成的回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                String logMessage = toString() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId;

                fullScreenAd = ttFullScreenVideoAd;

                setRequestIds(fullScreenAd.getMediaExtraInfo());

                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));

                //视频广告的播放状态回调
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        String logMessage = StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId;

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        VideoAdFloatController.getIns(application).showTip(params == null ? "" : params.getVideoTips());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringCipher.decrypt("");

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringCipher.decrypt("");

                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }


                    @Override
                    public void onVideoComplete() {
                        StringCipher.decrypt("");

                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringCipher.decrypt("");

                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };

                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected boolean isVideo() {
        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));

            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // reads a private field of the loaded ad and invokes a getter on its value via reflection
        Field declaredField = fullScreenAd.getClass().getDeclaredField(StringCipher.decrypt(""));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(fullScreenAd);

        Method declaredMethod = fieldValue.getClass().getDeclaredMethod(StringCipher.decrypt(""));

        return (JSONObject) declaredMethod.invoke(fieldValue);
    }

    @Override
    protected String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
    }
}
