package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAdLoader extends S2sBiddingAdLoader {
    protected String bidResponse;

    public KsBiddingAdLoader(Context context, AdSource mAdSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener mLoaderListener, AdWorkerParams adWorkerParams, String adNetworkSource) {
        super(context, mAdSource, mPositionConfigItem, mLoaderListener, adWorkerParams, adNetworkSource);
    }

    private void handleAdResponse(String response) {
        String logTag = AD_LOG_TAG + StringCipher.decode("");
        StringCipher.decode("");
    }

    protected KsScene.Builder createSceneBuilder() {
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> map = new HashMap<>();
        map.put(StringCipher.decode(""), makeRewardCallbackUserid());
        map.put(StringCipher.decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(map);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    private String fetchBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        KsScene.Builder builder = createSceneBuilder();
        KsScene ksScene = builder.build();
        return KsAdSDK.getLoadManager().getBidRequestToken(ksScene);
    }

    private void handleAdError(VolleyError error) {
        String logTag = AD_LOG_TAG + StringCipher.decode("");
        StringCipher.decode("");
    }

    private void postBidFailure(String errNo, String errMsg) {
        ThreadUtils.runInUIThread(() -> reportBidFailure(errNo, errMsg));
    }

    private void handleNoticeResponse(String response) {
        String logTag = AD_LOG_TAG + StringCipher.decode("");
        StringCipher.decode("");
    }

    private void reportBidFailure(String errNo, String errMsg) {
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(errNo + StringCipher.decode("") + errMsg);
        onBiddingLoss();
    }

    private void handleNoticeError(VolleyError error) {
        String logTag = AD_LOG_TAG + StringCipher.decode("");
        StringCipher.decode("");
    }

    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            String bidToken = fetchBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                postBidFailure(String.valueOf(504), StringCipher.decode(""));
                return;
            }
            KuaiShouBiddingRequester.getInstance().requestBidding(bidToken, this.positionId, this.ip, new ICommonRequestListener<KuaiShouS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(KuaiShouS2SBiddingBean.Resp response) {
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = response.getKsOriginResponse();
                    String result = String.valueOf(originResponse.getResult());
                    String eMsg = originResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBids = originResponse.getAdBidsList();
                    boolean hasBid = originResponse.getResult() == 1 && !adBids.isEmpty() && !TextUtils.isEmpty(String.valueOf(adBids.get(0).getBidEcpm()));
                    if (hasBid) {
                        long ecpm = adBids.get(0).getEcpm();
                        String winNoticeUrl = adBids.get(0).getWinNoticeUrl();
                        if (!TextUtils.isEmpty(winNoticeUrl)) {
                            winNoticeUrl = winNoticeUrl.replace(StringCipher.decode(""), String.valueOf(ecpm));
                        }
                        try {
                            KuaiShouS2SBiddingBean.KsOriginResponse newOrigin = originResponse.toBuilder()
                                    .setAdBids(0, originResponse.getAdBids(0)
                                            .toBuilder()
                                            .setBidEcpm(ecpm)
                                            .setWinNoticeUrl(winNoticeUrl)
                                            .build())
                                    .build();
                            bidResponse = JsonFormat.printToString(newOrigin);
                            Double price = adBids.get(0).getEcpm() / 100d;
                            onS2sPriceReceived(bidResponse, price, winNoticeUrl, adBids.get(0).getLossNoticeUrl());
                            return;
                        } catch (Exception e) {
                            result = String.valueOf(512);
                            eMsg = StringCipher.decode("");
                        }
                    }
                    postBidFailure(
                            TextUtils.isEmpty(result) ? String.valueOf(512) : result,
                            TextUtils.isEmpty(eMsg) ? StringCipher.decode("") : eMsg);
                }

                @Override
                public void onFail(String errorMsg) {
                    postBidFailure(String.valueOf(510), errorMsg);
                }
            });
        } else {
            doBiddingRequest();
        }
    }

    protected void runIfSdkReady(Runnable action) {
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringCipher.decode(""));
        } else {
            action.run();
        }
    }

    @Override
    protected void reportBiddingWin() {
        if (s2sBidId != null) {
            String logTag = AD_LOG_TAG + StringCipher.decode("");
            String ecpmMessage = StringCipher.decode("") + getEcpmByProperty();
            String winUrl = s2sBidId.replace(StringCipher.decode(""), String.valueOf(getEcpmByProperty()))
                    .replace(StringCipher.decode(""), String.valueOf(biddingPriceCents));

            String urlLogTag = AD_LOG_TAG + StringCipher.decode("");
            String urlMessage = StringCipher.decode("") + winUrl;
            GETNetRequest.requestBuilder(AdSdkManager.getAppContext())
                    .Url(winUrl)
                    .Success((response) -> {
                        handleNoticeResponse(response);
                    })
                    .Fail((error) -> {
                        handleNoticeError(error);
                    }).build().request();
        }
    }

    @Override
    protected void onBiddingLoss() {
        if (s2sBidData != null) {
            String sourceType = biddingLoader.getSource().getSourceType();
            int fromSdk;
            if (sourceType.equals(StringCipher.decode(""))) {
                fromSdk = 1;
            } else {
                fromSdk = 2;
            }
            String mixedAdnId;
            if (fromSdk == 2) {
                if (sourceType.equals(StringCipher.decode(""))) {
                    mixedAdnId = StringCipher.decode("");
                } else if (sourceType.equals(StringCipher.decode(""))) {
                    mixedAdnId = StringCipher.decode("");
                } else if (sourceType.equals(StringCipher.decode(""))) {
                    mixedAdnId = StringCipher.decode("");
                } else {
                    mixedAdnId = StringCipher.decode("");
                }
            } else {
                mixedAdnId = StringCipher.decode("");
            }

            String winUrl = s2sBidData.replace(StringCipher.decode(""), String.valueOf(biddingEcpmCents))
                    .replace(StringCipher.decode(""), String.valueOf(fromSdk))
                    .replace(StringCipher.decode(""), mixedAdnId);
            String logTag = AD_LOG_TAG + StringCipher.decode("");
            String templateMessage = StringCipher.decode("") + s2sBidData;

            String urlLogTag = AD_LOG_TAG + StringCipher.decode("");
            String urlMessage = StringCipher.decode("") + winUrl;
            GETNetRequest.requestBuilder(AdSdkManager.getAppContext())
                    .Url(winUrl)
                    .Success((response) -> {
                        handleAdResponse(response);
                    })
                    .Fail((error) -> {
                        handleAdError(error);
                    }).build().request();
        }
    }

    protected void applyRequestId(Map<String, Object> adapterInfo) {
        if (adapterInfo != null) {
            Object placementId = adapterInfo.get(StringCipher.decode(""));
            if (placementId != null) {
                mStatisticsAdBean.setPlacementRequestId(placementId.toString());
            }
        }
    }

    @Override
    protected boolean isSupportC2s() {
        return true;
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo KBean;
        try {
            KBean = (AdInfo) getAdvertisersInformation();
            if (KBean == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringCipher.decode("");
            return;
        }
        if (KBean.adBaseInfo != null) {
            if (!TextUtils.isEmpty(KBean.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(KBean.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(KBean.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(KBean.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(KBean.adBaseInfo.productName);
            }
            mStatisticsAdBean.setAdDesc(KBean.adBaseInfo.adDescription);
        }
    }
}
