package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.List;

/**
 * 百度Feed流广告加载
 */
public class BaiduFeedAd extends BaiduAdLoader {

    private BaiduNativeManager baiduNativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context,
                       AdSource adSource,
                       PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener,
                       AdWorkerParams requestInfo,
                       String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, requestInfo, sceneAdId);
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected Object getRawAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt("")).get();
    }

    @Override
    protected void biddingECPMLoss(AdLoader winAdInfo) {
        super.biddingECPMLoss(winAdInfo);
        if (nativeResponse != null) {
            String ecpm = getWinnerEcpm();
            HashMap params = buildBiddingLossParams(winAdInfo);
            String msg = StringCipher.decrypt("") + getSource().getSourceType()
                    + StringCipher.decrypt("") + positionId
                    + StringCipher.decrypt("") + ecpm + StringCipher.decrypt("") + params.toString();
            nativeResponse.biddingFail(ecpm, params);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isBiddingMode()) {
                        if (nativeResponse != null) {
                            String msg = StringCipher.decrypt("") + getSource().getSourceType() + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + nativeResponse.getECPMLevel();
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            });
        }
        this.adStyle = 2;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters adRequestParameters = getRequestParametersBuilder().build();
        baiduNativeManager.loadFeedAd(adRequestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringCipher.decrypt("");
                if (list == null || list.size() == 0) {
                    loadFailStat(StringCipher.decrypt(""));
                    loadNext();
                } else {
                    nativeResponse = list.get(0);
                    if (isBiddingMode()) {
                        double adECPM = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(adECPM);
                    }
                    // 37：视频
                    if (nativeResponse.getStyleType() == 37) {
                        StringCipher.decrypt("");
                        nativeAdData = new NativeVideoAd(context, nativeResponse, adListener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        StringCipher.decrypt("");
                        nativeAdData = new NativeImageAd(nativeResponse, adListener);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                String msg = i + StringCipher.decrypt("") + s;
                String logMsg = StringCipher.decrypt("") + msg;
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onNativeFail(int i, String s) {
                String msg = i + StringCipher.decrypt("") + s;
                String logMsg = StringCipher.decrypt("") + msg;
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onLpClosed() {
                StringCipher.decrypt("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringCipher.decrypt("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringCipher.decrypt("");
            }
        });
    }
}
