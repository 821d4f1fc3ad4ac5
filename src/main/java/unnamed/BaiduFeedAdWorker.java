package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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

public class BaiduFeedAdWorker extends BaseAdLoader {


    private final BaiduNativeManager baiduManager;

    private NativeResponse nativeResponse;

    public BaiduFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String AD_LOG_TAG) {
        super(context, adSource, positionConfigItem, adListener, params, AD_LOG_TAG);
        baiduManager = new BaiduNativeManager(context, positionId, true);
    }


    @Override
    protected Object getRawAd() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt("")).get();
    }

    @Override
    protected void biddingECPMLoss(final AdLoader winner) {
        super.biddingECPMLoss(winner);
        if (nativeResponse != null) {
            String lossReason = getBiddingLossReason();
            HashMap paramsMap = getBiddingLossParams(winner);
            String adnCode = getSource().getSourceType();
            String adnAdId = positionId;
            String desc = StringCipher.decrypt("") + adnCode + StringCipher.decrypt("") + adnAdId +
                    StringCipher.decrypt("") + lossReason +
                    StringCipher.decrypt("") + paramsMap.toString();

            nativeResponse.biddingFail(lossReason, paramsMap);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (params == null || params.getBannerContainer() == null) {
            String reason = StringCipher.decrypt("");
            loadFailStat(reason);
            loadNext();
            return;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isBiddingMode()) {
                        if (nativeResponse == null) {
                            return;
                        }
                        final String adnCode = getSource().getSourceType();
                        final String adnAdId = positionId;
                        final String biddingWinnerEcpm = nativeResponse.getECPMLevel();
                        String desc = StringCipher.decrypt("") + adnCode + StringCipher.decrypt("") + adnAdId + StringCipher.decrypt("") + biddingWinnerEcpm;
                        nativeResponse.biddingSuccess(biddingWinnerEcpm);
                    }
                }
            });
        }
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        int width = ScreenUtils.getAppScreenWidth();
        int height = (int) (width / 1.7777778f);
        RequestParameters requestParameters = newRequestParametersBuilder()
                .setWidth(width).setHeight(height)
                .build();
        baiduManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                String TAG = StringCipher.decrypt("");
                if (list == null || list.size() == 0) {
                    String errorMessage = StringCipher.decrypt("");
                    loadFailStat(errorMessage);
                    loadNext();
                    return;
                }
                nativeResponse = list.get(0);
                if (isBiddingMode()) {
                    final double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                nativeAdData = new NativeVideoAd(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int code, String reason) {
                String TAG = StringCipher.decrypt("");
                String errorMessage = code + StringCipher.decrypt("") + reason;
                loadFailStat(errorMessage);
                loadNext();
            }

            @Override
            public void onNoAd(int code, String reason) {
                String TAG = StringCipher.decrypt("");
                String errorMessage = code + StringCipher.decrypt("") + reason;
                loadFailStat(errorMessage);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                String TAG = StringCipher.decrypt("");
            }

            @Override
            public void onVideoDownloadFailed() {
                String TAG = StringCipher.decrypt("");
            }

            @Override
            public void onLpClosed() {
                String TAG = StringCipher.decrypt("");
            }
        });
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

}
