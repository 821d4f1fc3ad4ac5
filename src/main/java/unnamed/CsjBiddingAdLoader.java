package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.obraren.step_obraren.StringCipher;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲 s2s 竞价
 */
public abstract class CsjBiddingAdLoader extends S2sBiddingAdLoader {

    protected String bidAdm;
    protected boolean renderControlEnabled;

    protected CsjBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String biddingOkSourceName) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, biddingOkSourceName);
    }

    /**
     * 回传竞胜价格、失败， 什么都不做
     */
    private void onLoadFail(final VolleyError error) {
        StringCipher.decrypt("");
    }

    private void handleBiddingFail(String error_code, String error_message) {
        // 超时了则不进入
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(error_code + StringCipher.decrypt("") + error_message);
        onBiddingLoss();
    }

    private void reportBiddingFailOnUi(final String error_code, final String error_message) {
        ThreadUtils.runInUIThread(() -> handleBiddingFail(error_code, error_message));
    }

    /**
     * 上报成功
     */
    private void onReportSuccess(final String s) {
        String tag = AD_LOG_TAG + StringCipher.decrypt("");
        StringCipher.decrypt("");
    }

    /**
     * 上报失败
     */
    private void onReportFail(final VolleyError error) {
        String tag = AD_LOG_TAG + StringCipher.decrypt("");
        StringCipher.decrypt("");
    }

    private void onNoticeSuccess(final String s) {
        StringCipher.decrypt("");
    }

    private void onNoticeFail(final VolleyError error) {
        String tag = AD_LOG_TAG + StringCipher.decrypt("");
        StringCipher.decrypt("");
    }

    private void onBidNoticeSuccess(final String s) {
        String tag = AD_LOG_TAG + StringCipher.decrypt("");
        StringCipher.decrypt("");
    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        List<String> tempList = JSON.parseArray(s2sBidData, String.class);
        if (tempList != null) {
            for (String reportUrl : tempList) {
                reportUrl = reportUrl.replace(StringCipher.decrypt(""), StringCipher.decrypt(""));
                String tag = AD_LOG_TAG + StringCipher.decrypt("");
                String message = StringCipher.decrypt("") + reportUrl;
                GETNetRequest build = GETNetRequest.requestBuilder(AdSdkManager.getAppContext())
                        .Url(reportUrl)
                        .Success(this::onBidNoticeSuccess)
                        .Fail(this::onNoticeFail)
                        .build();
                build.request();
            }
        }
    }

    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            if (TextUtils.isEmpty(getBidToken())) {
                reportBiddingFailOnUi(String.valueOf(504), StringCipher.decrypt(""));
                return;
            }

            BiddingNetController.getInstance().requestBidding(getBidToken(), sceneAdId, positionId, ip, new ICommonRequestListener<CSJS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(final CSJS2SBiddingBean.Resp resp) {
                    ThreadUtils.runInUIThread(() -> {
                        String code = String.valueOf(resp.getStatusCode());
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(512);
                        }
                        bidAdm = resp.getAdm();
                        //获取ECPM
                        if (StringCipher.decrypt("").equals(code) && !TextUtils.isEmpty(bidAdm)) {
                            try {
                                Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                                List<String> win_notice_url_list = resp.getWinNoticeUrlList();
                                List<String> loss_notice_url_list = resp.getLossNoticeUrlList();
                                onS2sPriceReceived(bidAdm, price, JSON.toJSONString(win_notice_url_list), JSON.toJSONString(loss_notice_url_list));
                                return;
                            } catch (Exception e) {
                                code = String.valueOf(512);
                            }
                        }
                        String desc = resp.getDesc();
                        reportBiddingFailOnUi(code, TextUtils.isEmpty(desc) ? StringCipher.decrypt("") : desc);
                    });
                }

                @Override
                public void onFail(final String message) {
                    String desc = TextUtils.isEmpty(message) ? StringCipher.decrypt("") : message;
                    reportBiddingFailOnUi(String.valueOf(510), desc);
                }
            });
        } else {
            doBiddingRequest();
        }
    }

    protected void applyPrimeAdConfig(AdSlot.Builder builder) {
        if (AdConfigManager.getInstance().isMergeEnabled()) {
            String message = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + targetCSJPrimeId + StringCipher.decrypt("") + randomCsjSeqId;
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            String message = StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
        }
    }

    protected void setRequestIds(Map<String, Object> map) {
        if (map != null) {
            final Object uuid = map.get(StringCipher.decrypt(""));
            final Object requestId = map.get(StringCipher.decrypt(""));
            if (uuid instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) uuid);
            }
            if (requestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) requestId);
            }
        }
    }

    /**
     * 上报竞胜
     */
    @Override
    protected void reportBiddingWin() {
        if (s2sBidId != null && isBiddingMode()) {
            List<String> tempList = JSON.parseArray(s2sBidId, String.class);
            if (tempList != null) {
                for (String reportUrl : tempList) {
                    GETNetRequest build = GETNetRequest.requestBuilder(AdSdkManager.getAppContext())
                            .Url(reportUrl)
                            .Success(this::onNoticeSuccess)
                            .Fail(this::onLoadFail)
                            .build();
                    build.request();
                }
            }
        }
    }

    protected TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 构建穿山甲广告请求参数
     */
    protected AdSlot buildAdSlot() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(makeRewardCallbackUserid())//设置个用户ID，
                .setMediaExtra(makeRewardCallbackExtraData())  //其他额外参数
                .setOrientation(1);

        applyPrimeAdConfig(adSlotBuilder);

        // 支持自渲染
        if (renderControlEnabled) {
            adSlotBuilder.supportRenderControl();
        }

        // 携带竞价返回的 adm
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // 开屏：按容器设置宽高
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdWorkerParams adWorkerParams = this.params;
            if (adWorkerParams != null) {
                ViewGroup viewGroup = adWorkerParams.getBannerContainer();
                if (viewGroup != null) {
                    int viewGroupWidth = viewGroup.getWidth();
                    int viewGroupHeight = viewGroup.getHeight();
                    if (viewGroupWidth > 0 && viewGroupHeight > 0) {
                        adSlotBuilder.setImageAcceptedSize(viewGroupWidth, viewGroupHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(viewGroupWidth), SizeUtils.px2dp(viewGroupHeight));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    }
                }
            }
        }

        return adSlotBuilder.build();
    }

    @Override
    protected void startBiddingTimer() {
        double cacheTime = biddingPriceCents / 1000d / 100d;
        boolean cacheEnable = AdConfigManager.getInstance().isBidCacheEnabled();
        if (!cacheEnable) {
            this.bidAdm = bidAdm.replace(StringCipher.decrypt(""), String.valueOf(cacheTime));
            String message = StringCipher.decrypt("") + getSceneAdId() + StringCipher.decrypt("") + getPositionId() + StringCipher.decrypt("") + cacheTime + StringCipher.decrypt("");
        } else {
            String message = StringCipher.decrypt("") + getSceneAdId() + StringCipher.decrypt("") + getPositionId() + StringCipher.decrypt("");
        }
        super.startBiddingTimer();
    }

    /**
     * 竞价失败，上报
     */
    @Override
    protected void onBiddingLoss() {
        if (s2sBidData != null && isBiddingMode()) {
            String s3_platform = "";
            if (biddingLoader != null) {
                String sourceType = biddingLoader.getSource().getSourceType();
                if (sourceType.equals(StringCipher.decrypt(""))) {
                    s3_platform = StringCipher.decrypt("");
                } else if (sourceType.equals(StringCipher.decrypt(""))) {
                    s3_platform = StringCipher.decrypt("");
                } else if (sourceType.equals(StringCipher.decrypt(""))) {
                    s3_platform = StringCipher.decrypt("");
                } else if (sourceType.equals(StringCipher.decrypt(""))) {
                    s3_platform = StringCipher.decrypt("");
                } else if (sourceType.equals(StringCipher.decrypt(""))) {
                    s3_platform = StringCipher.decrypt("");
                } else if (sourceType.equals(StringCipher.decrypt(""))) {
                    s3_platform = StringCipher.decrypt("");
                }
            }

            List<String> tempList = JSON.parseArray(s2sBidData, String.class);
            if (tempList != null) {
                for (String reportUrl : tempList) {
                    reportUrl = reportUrl
                            .replace(StringCipher.decrypt(""), StringCipher.decrypt(""))
                            .replace(StringCipher.decrypt(""), String.valueOf(biddingEcpmCents))
                            .replace(StringCipher.decrypt(""), s3_platform);
                    String tag = AD_LOG_TAG + StringCipher.decrypt("");
                    String message = StringCipher.decrypt("") + String.valueOf(biddingEcpmCents) + StringCipher.decrypt("") + s3_platform;
                    GETNetRequest build = GETNetRequest.requestBuilder(AdSdkManager.getAppContext())
                            .Url(reportUrl)
                            .Success(this::onReportSuccess)
                            .Fail(this::onReportFail)
                            .build();
                    build.request();
                }
            }
        }

    }

    protected Object getReflectionTarget() {
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject advertisersInfomationData = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation == null || !advertisersInformation.has(StringCipher.decrypt(""))) {
                return;
            }
            advertisersInfomationData = new JSONObject(advertisersInformation.optString(StringCipher.decrypt(""), StringCipher.decrypt("")));
            advertisersInfomationData.put(StringCipher.decrypt(""), advertisersInformation.optString(StringCipher.decrypt(""), null));
            advertisersInfomationData.put(StringCipher.decrypt(""), advertisersInformation.optString(StringCipher.decrypt(""), null));
        } catch (Throwable e) {
            StringCipher.decrypt("");
            if (getReflectionTarget() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getReflectionTarget().getClass().getName());
            }
        } finally {
            if (advertisersInfomationData != null) {
                mStatisticsAdBean.setAdAppName(advertisersInfomationData.optString(StringCipher.decrypt(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(advertisersInfomationData.optString(StringCipher.decrypt(""), null));
                mStatisticsAdBean.setAdAppPackageName(advertisersInfomationData.optString(StringCipher.decrypt(""), null));
                mStatisticsAdBean.setAdDesc(advertisersInfomationData.optString(StringCipher.decrypt(""), null));
                mStatisticsAdBean.setAdTitle(advertisersInfomationData.optString(StringCipher.decrypt(""), null));
            }
        }
    }


    @Override
    protected boolean isSupportC2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    protected abstract String getBidToken();
}
