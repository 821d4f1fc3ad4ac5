package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.InteractionAdRenderWrapper;
import com.xm.ark.adcore.ad.data.result.NativeAdRenderWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdSourceTypeResolver;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.obraren.step_obraren.StringCipher;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoLoader extends S2sBiddingAdLoader {

    private static final String COUNT_PLACEHOLDER = StringCipher.decrypt("");
    private static final String ID_PLACEHOLDER = StringCipher.decrypt("");
    private static final String POSITION_PLACEHOLDER = StringCipher.decrypt("");
    protected WeakReference<Activity> activityRef;
    protected final int biddingType;

    public GdtRewardVideoLoader(Context context,
                                AdSource adSource,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener,
                                AdWorkerParams adWorkerParams,
                                String tag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, tag);
        biddingType = AdConfigManager.getInstance().getBidType();
        getActivity();
    }

    private void logBiddingError(VolleyError volleyError) {
        String tag = AD_LOG_TAG + StringCipher.decrypt("");
        StringCipher.decrypt("");
    }

    private void logBiddingFailure(VolleyError volleyError) {
        StringCipher.decrypt("");
    }

    private void logTrackSuccess(String s) {
        String tag = AD_LOG_TAG + StringCipher.decrypt("");
        StringCipher.decrypt("");
    }

    private void logPriceSuccess(String s) {
        StringCipher.decrypt("");
    }

    /**
     * C2S 竞价失败时，也需要向广点通反馈。
     *
     * @param failLoad
     */
    @Override
    protected void biddingECPMLoss(AdLoader failLoad) {
        super.biddingECPMLoss(failLoad);
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }

        AdSource source = failLoad.getSource();
        String adSourceType = source.getSourceType();
        if (adSourceType.equals(StringCipher.decrypt(""))) {
            adSourceType = StringCipher.decrypt("");
        } else {
            adSourceType = StringCipher.decrypt("");
        }

        reportEcpmLoss(adSourceType, biddingEcpmCents);
    }

    /**
     * C2S 竞价胜出时，也需要向广点通反馈。
     */
    @Override
    protected void biddingECPMWin(AdLoader winLoader) {
        super.biddingECPMWin(winLoader);
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }
        reportEcpmWin();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.resolve(this);
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return biddingType == 1;
    }

    @Override
    protected boolean isSupportC2s() {
        return true;
    }

    @Override
    public boolean isSupportCache() {
        return getActivity() != null;
    }

    @Override
    protected void loadAfterInit() {
        if (property == 5) {
            if (biddingType == 1) {
                Map<String, Object> map = new HashMap<>();
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(map);
                if (TextUtils.isEmpty(buyerId)) {
                    loadFailStat(StringCipher.decrypt(""));
                    loadNext();
                    return;
                }
                GdtBiddingController.getInstance().requestBid(
                        getAppId2(),
                        positionId,
                        buyerId,
                        ip,
                        new ICommonRequestListener<GDTS2SBiddingBean.Resp>() {
                            @Override
                            public void onSuccess(GDTS2SBiddingBean.Resp data) {
                                ThreadUtils.runInUIThread(() -> {
                                    String token = data.getToken();
                                    List<GDTS2SBiddingBean.SeatBid> seatBids = data.getSeatbidList();
                                    if (!seatBids.isEmpty()) {
                                        List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                                        if (!bids.isEmpty()) {
                                            GDTS2SBiddingBean.Bid bid = bids.get(0);
                                            String price = String.valueOf(bid.getPrice());
                                            if (price != null) {
                                                try {
                                                    Double aDouble = bid.getPrice() / 100.00;
                                                    onS2sPriceReceived(token, aDouble, bid.getNurl(), bid.getLurl());
                                                    return;
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    }
                                    String failType = String.valueOf(512);
                                    String failMessage = StringCipher.decrypt("");

                                    // 根据返回的 nbr 补充失败描述
                                    if (!TextUtils.isEmpty(data.getNbr())) {
                                        failType = data.getNbr();
                                        if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        } else if (StringCipher.decrypt("").equals(failType)) {
                                            failMessage += StringCipher.decrypt("");
                                        }
                                    }
                                    final String finalFailType = failType;
                                    final String finalFailMessage = failMessage;
                                    //请求失败
                                    reportLoadFailure(finalFailType, finalFailMessage);
                                });
                            }

                            @Override
                            public void onFail(String msg) {
                                String failType = String.valueOf(510);
                                final String finalFailType = failType;
                                final String finalFailMessage = msg;
                                //请求失败
                                reportLoadFailure(finalFailType, finalFailMessage);
                            }

                            private void reportLoadFailure(String finalFailType, String finalFailMessage) {
                                ThreadUtils.runInUIThread(() -> onBidLoadFailed(finalFailType, finalFailMessage));
                            }

                            private void onBidLoadFailed(String finalFailType, String finalFailMessage) {
                                loadNext();
                                loadFailStat(finalFailType + StringCipher.decrypt("") + finalFailMessage);
                                reportBiddingResult("", 0, 4);
                            }
                        });
            } else {//重置数据
                s2sBidData = null;
                s2sEcpmPrice = null;
                doBiddingRequest();
            }
        } else {//重置数据。
            s2sBidData = null;
            s2sEcpmPrice = null;
            doBiddingRequest();
        }
    }

    /**
     * s2s 竞价请求使用的广告源 appId
     */
    public String getAppId2() {
        return ((GDTSource) getSource()).getAppId();
    }

    /**
     * 上报广告的请求 id
     *
     * @param map
     */
    protected void applyPlacementRequestId(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        Object placementRequestIdObj = map.get(StringCipher.decrypt(""));
        if (placementRequestIdObj instanceof String) {
            String placementRequestId = (String) placementRequestIdObj;
            mStatisticsAdBean.setPlacementRequestId(placementRequestId);
        }
    }

    protected void reportShowFailed(int code, String reason) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ErrorInfo errorInfo = new ErrorInfo(code, reason);
                ((IAdListener2) adListener).onAdShowFailed(errorInfo);
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    protected abstract void reportEcpmWin();

    protected abstract void reportEcpmLoss(String adSourceType, int ecpm);

    @Override
    protected void reportBiddingWin() {
        if (s2sBidId != null
                && property == 5
                && biddingType == 1) {
            // 替换价格占位符后请求通知地址
            s2sBidId = s2sBidId.replace(COUNT_PLACEHOLDER, biddingPriceCents == 0 ? "" : String.valueOf(biddingPriceCents));
            ((GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getContext())
                    .Url(s2sBidId).Success(s -> logPriceSuccess(s)).Fail(volleyError -> logBiddingFailure(volleyError)).build()).request();
        }
    }

    @Override
    protected void onBiddingLoss() {
        String cid = Md5Utils.MD5Encode(biddingLoader.getSource().getSourceType());
        reportBiddingResult(cid, biddingEcpmCents, 1);
    }

    protected void reportBiddingResult(String cid, int ecpm, int rule) {
        if (s2sBidData != null
                && property == 5
                && biddingType == 1) {
            // 替换通知地址中的占位符后请求
            s2sBidData = s2sBidData.replace(COUNT_PLACEHOLDER, ecpm == 0 ? "" : String.valueOf(ecpm))
                    .replace(ID_PLACEHOLDER, cid)
                    .replace(POSITION_PLACEHOLDER, String.valueOf(rule));
            String tag = AD_LOG_TAG + StringCipher.decrypt("");
            String message = StringCipher.decrypt("") + s2sBidData;
            ((GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getContext()).Url(s2sBidData)
                    .Success(s3 -> logTrackSuccess(s3)).Fail(volleyError -> logBiddingError(volleyError)).build()).request();
        }
    }

    protected void applyEcpmPrice(int ecpmPrice, String floatEcpmPrice) {
        if (property == 5) {
            if (biddingType == 1) {//s2s
                if (s2sEcpmPrice != null) {
                    setCurADSourceEcpmPrice(s2sEcpmPrice);
                }
            } else {//c2s
                if (ecpmPrice != -1) {
                    double aDouble = ecpmPrice / 100.00;
                    setCurADSourceEcpmPrice(aDouble);
                }
            }
        } else {
            //非竞价
            try {
                Double price = Double.valueOf(floatEcpmPrice);
                setCurADSourceEcpmPrice(price);
            } catch (Exception e) {
            }
        }
    }

    protected Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(activity);
        return activityRef.get();
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String slotId, RewardVideoADListener adListener, String extraInfo) {

        RewardVideoAD rewardVideoAD = null;

        Boolean volumeOn = null;
        int mutedConfig = this.mutedConfig;
        if (mutedConfig != 0) {
            volumeOn = !(mutedConfig == 1);
        }

        if (TextUtils.isEmpty(extraInfo)) {
            if (volumeOn == null) {
                rewardVideoAD = new RewardVideoAD(context, slotId, adListener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, slotId, adListener, volumeOn);
            }
        } else {
            if (volumeOn != null) {
                rewardVideoAD = new RewardVideoAD(context, slotId, adListener, volumeOn, extraInfo);
            } else {
                rewardVideoAD = new RewardVideoAD(context, slotId, adListener, true, extraInfo);
            }
        }

        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();

        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender iNativeAdRender) {
        return new NativeAdRenderWrapper(iNativeAdRender);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender iInteractionAdRender) {
        return new InteractionAdRenderWrapper(iInteractionAdRender);
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject jsonObject1 = null;
        try {
            JSONObject jsonObject = (JSONObject) getAdvertisersInformation();
            if (jsonObject != null) {
                jsonObject1 = new JSONObject();
                jsonObject1.put(StringCipher.decrypt(""), jsonObject.optString(StringCipher.decrypt(""), null));
                jsonObject1.put(StringCipher.decrypt(""), jsonObject.optString(StringCipher.decrypt(""), null));
                jsonObject1.put(StringCipher.decrypt(""), jsonObject.optString(StringCipher.decrypt(""), null));
                JSONObject jsonObject2 = new JSONObject(jsonObject.optString(StringCipher.decrypt(""), StringCipher.decrypt("")));
                jsonObject1.put(StringCipher.decrypt(""), jsonObject2.optString(StringCipher.decrypt(""), null));
                jsonObject1.put(StringCipher.decrypt(""), jsonObject2.optString(StringCipher.decrypt(""), null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringCipher.decrypt("");
        } finally {
            // 已解析出的信息即使中途出错也会上报
            if (jsonObject1 != null) {
                mStatisticsAdBean.setAdAppName(jsonObject1.optString(StringCipher.decrypt(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(jsonObject1.optString(StringCipher.decrypt(""), null));
                mStatisticsAdBean.setAdAppPackageName(jsonObject1.optString(StringCipher.decrypt(""), null));
                mStatisticsAdBean.setAdDesc(jsonObject1.optString(StringCipher.decrypt(""), null));
                mStatisticsAdBean.setAdTitle(jsonObject1.optString(StringCipher.decrypt(""), null));
            }
        }
    }
}
