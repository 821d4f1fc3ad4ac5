package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.xm.ark.adcore.ad.controller.RemoveListenerBinder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.AdInfo2;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.StatisticsAdCache;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.manager.PoolActionFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ExtraRewardInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.ExtraRewardParamCreator;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.adcore.utils.prefs.AdClickHelper;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdShowRecorder;
import unnamed.ClickEventDispatcher;
import unnamed.ClickEventFactory;
import unnamed.AnalyticsFacade;
import unnamed.StatisticsReporter;

public abstract class AdLoader extends LifeCycleLoader {
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;
    public static final int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;
    public static final int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;
    public static final int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;
    public static final int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    public static final int FAILED_NOT_SOURCE_SDK = 502;
    public static final int FAILED_AD_HAS_SHOW = 503;
    public static final int FAILED_DEFAULT = -500;
    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;
    public static final int GDT_S2S_BIDDING_FAILED = 505;
    public static final int FAIL_ALL_AD_LOAD_FAIL = 509;
    public static final int GDT_S2S_GET_SERVER_FAILED = 510;
    public static final int GDT_S2S_GET_SERVER_TIMEOUT = 511;
    public static final int GDT_S2S_GET_SERVER_PRICE_FAILED = 512;
    protected final static int STATUS_NONE = 1;
    protected final static int PROPERTY_IS_MULTILEVEL_MODE = 2;
    protected final static int PROPERTY_IS_BIDDING_MODE = 5;
    protected final static int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 2;
    protected final static int BIDDING_STATUS_SUCCESS = 4;
    protected final static int BIDDING_STATUS_LOSS = 8;
    protected final static int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 16;
    protected final static int BIDDING_STATUS_S2S_HAS_LOAD_AD = 32;
    private final static int MODE_NORMAL = 0x001;
    private final static int MODE_CACHE = 0x002;
    private final static int MODE_VAD_POS_ID_REQUEST = 0x004;
    private final static int MODE_HIGH_ECPM_POOL_CACHE = 0x008;//in high ecpm pool
    private final static int MODE_AD_CODE_SHARE_POOL_CACHE = 0x0010;//in ad code share pool
    private final static int MODE_BOTTOM_AD_POOL_CACHE = 0x0020;//in bottom ad pool

    private final static int ERROR_THRESHOLD = 1;

    protected final String ip;
    protected final int mutedConfig;
    protected final int property;
    private final Handler timeOutHandler;
    private final String recordShowCountKey;
    private final boolean enableShakeViewNRender;
    protected String portionId;
    protected String portionId2;
    protected int adType;
    protected AdWorkerParams params;
    protected String positionId;
    protected int randomCsjSeqId;
    protected boolean enablePutSharePool;
    @Keep
    protected long bestWaiting;
    protected boolean hasCallBackADLoadORADFailed;
    protected long cacheTime;
    /**
     * 是否广告加载超时
     */
    protected boolean isTimeOut;
    protected String productADId;
    protected int positionType;
    /**
     * 场景广告位id
     */
    protected String sceneAdId;
    /**
     * 聚合广告位id
     */
    protected String vAdPosId;
    protected int adStyle;
    protected Double thirdEcpm;
    protected NativeAd<?> nativeAdData;
    protected boolean mIsNotifyShowEvent;
    protected IAdListener adListener;
    protected boolean loadSucceed;
    protected AtomicBoolean isDestroy = new AtomicBoolean(false);
    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;
    protected boolean mIsClose;
    protected boolean mIsClick;
    protected boolean mHasLoadResult;
    protected Double curADSourceEcpmPrice;
    protected Context context;
    protected Application application;
    protected NativeInteractionDialog mNativeInteractionDialog;
    protected SceneAdRequest mSceneAdRequest;
    protected String targetCSJPrimeId;
    /**
     * 广告加载耗时
     */
    private long adLoadedTakeTime;
    protected StatisticsAdBean mStatisticsAdBean;
    private String sessionId;
    protected String AD_LOG_TAG = StringCipher.decrypt("");
    private AdSource source;
    protected int loadingStatus;
    private boolean isWriteLog;
    private int tryLoadCount = 0;
    private int mode = 0;
    private int mSpecifyAdStyle = -1;
    private int cacheExpireTime = 30;
    private int mCurrentIndex;
    private int errorClickRate;
    private int maxCountDownTime;
    private long mRequestConfigTimeCost;
    private String mCsjCallbackId;
    private Double mEcpmPrice;
    private boolean needRecordShowCount;
    private int priorityS;
    private int weightL;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    @Nullable
    private AdWorker mTargetWorker;
    private AdWorker showCacheAdWorker;
    private String mSessionId;
    private boolean hadShowFailStat;
    private AdInfo2 mAdInfo;
    private boolean parentHasProcess;
    private boolean hasTransferShow;
    private AdLoader preLoader;
    private AdLoader nextLoader;
    private boolean hasCallLoadFailStat;
    private boolean hadCallLoadNext;
    private int impressionOrder;
    private int cacheQuoteCount;
    private AdVersionRegistry.VersionTarget mVersionInfo;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem config, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        loadingStatus = STATUS_NONE;
        this.context = context;
        application = AdSdkManager.getAppContext();
        this.source = source;
        this.adType = config.getAdType();
        this.adListener = new ListenerProxy(listener);
        this.params = params;
        this.productADId = config.getAdProductID();
        this.sceneAdId = sceneAdId;
        this.vAdPosId = config.getVAdPosId();
        this.adStyle = config.getAdStyle();
        this.errorClickRate = config.getErrorClickRate();
        this.maxCountDownTime = config.getScreenAdCountDown();
        positionId = config.getAdId();
        this.bestWaiting = config.getBestWaiting();
        this.positionType = config.getAdPositionType();
        this.recordShowCountKey = config.getRecordShowCountKey();
        this.property = config.getProperty();
        this.enablePutSharePool = config.isOpenShare();
        this.ip = config.getIp();
        String[] ids = getConfigAdIds(config.getAdId());
        portionId = ids[0];
        portionId2 = ids[1];
        this.mRequestConfigTimeCost = 0L;
        this.mEcpmPrice = (config.getThirdEcpm() != null ? config.getThirdEcpm() : 0.0) * 100000;
        this.mCsjCallbackId = UUID.randomUUID().toString();
        this.thirdEcpm = config.getThirdEcpm() == null ? 0.0d : config.getThirdEcpm();
        if (thirdEcpm == 0) {
            this.thirdEcpm = config.getRevealEcpm();
        }
        this.priorityS = config.getPriorityS();
        this.weightL = config.getWeightL();

        timeOutHandler = new Handler(Looper.getMainLooper());
        assertAdSourceType();

        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setPositionId(productADId);
        statisticsAdBean.setAdPosId(this.sceneAdId);
        statisticsAdBean.setOpenShare(this.enablePutSharePool);
        statisticsAdBean.setSingleAdOpenShare(this.enablePutSharePool);
        statisticsAdBean.setAdPosDbId(config.getCpAdPosId());

        statisticsAdBean.setvAdPosId(config.getVAdPosId());
        statisticsAdBean.setvAdPosName(config.getVadPosName());
        statisticsAdBean.setAdPosName(config.getAdPosName());
        statisticsAdBean.setAdPositionType(config.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(config.getAdPositionTypeName());

        statisticsAdBean.setSourceId(this.source.getSourceType());
        statisticsAdBean.setPlacementId(this.positionId);
        statisticsAdBean.setMediation(StringCipher.decrypt(""));
        statisticsAdBean.setMediationId(this.sceneAdId);

        statisticsAdBean.setPriority(this.priorityS == 0 ? StringCipher.decrypt("") : String.valueOf(this.priorityS));      //优先级
        statisticsAdBean.setWeight(config.getWeightL());
        statisticsAdBean.setAdType(this.adType);
        statisticsAdBean.setAdStyle(this.adStyle > 0 ? String.valueOf(this.adStyle) : "");
        statisticsAdBean.setAdMode(StringCipher.decrypt(
                    TextUtils.equals(this.source.getRealSourceType(), StringCipher.decrypt(""))
                                    ? ""
                                    : ""));
        Double ecpm = config.getThirdEcpm() != null ? config.getThirdEcpm() : 0D;
        statisticsAdBean.setAdEcpm(ecpm);
        if (this.property == PROPERTY_IS_BIDDING_MODE || this.property == PROPERTY_IS_MULTILEVEL_MODE) {
            statisticsAdBean.setAdEcpmReveal(ecpm);
        } else {
            statisticsAdBean.setAdEcpmReveal(this.thirdEcpm);
        }

        statisticsAdBean.setStgType(StringCipher.decrypt(""));
        statisticsAdBean.setStgId(config.getStgId());
        statisticsAdBean.setStgName(config.getStgName());
        statisticsAdBean.setCrowdId(config.getCrowdId());
        statisticsAdBean.setAdModule(config.getModuleId());
        statisticsAdBean.setAdModuleName(config.getModuleName());
        statisticsAdBean.setAdStyleName(config.getAdTypeName());
        statisticsAdBean.setAdSdkVersionCode(getThridPartAdSdkVc());
        statisticsAdBean.setAdSdkVersionName(getThridPartAdSdkVn());
        statisticsAdBean.setEcpmLimit(config.getEcpmLimit());
        statisticsAdBean.setShowLimit(config.getMaxShowCount());
        if (params != null) {
            statisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
        }
        mSessionId = StatisticsReporter.createSessionId();
        statisticsAdBean.setSourceSessionId(mSessionId);
        //竞价模式
        if (isBiddingMode() || isMultilevelMode()) {
            boolean isBiddingS2s;
            if (StringCipher.decrypt("").equals(source.getRealSourceType())) {
                isBiddingS2s = 1 == AdConfigManager.getInstance().getBidType();
            } else {
                isBiddingS2s = isBiddingModeS2s();
            }

            if (isBiddingS2s) {
                if (AdConfigManager.getInstance().isClientBid() && isSupportC2s()) {
                    statisticsAdBean.setBidType(StringCipher.decrypt(""));
                } else {
                    statisticsAdBean.setBidType(StringCipher.decrypt(""));
                }
            } else {
                statisticsAdBean.setBidType(StringCipher.decrypt(""));
            }
        }
        mStatisticsAdBean = statisticsAdBean;
        //广告信息
        mAdInfo = new AdInfo2();
        mAdInfo.setSourceType(source.getSourceType());
        mAdInfo.setPositionType(this.positionType);
        mAdInfo.setThirdEcpm(this.thirdEcpm);
        mAdInfo.setStgId(config.getStgId());
        mAdInfo.setSessionId(this.mSessionId);
        mAdInfo.setPositionId(this.positionId);
        if (this.positionType == 6) {
            mAdInfo.setStimulateResult(false);
        }
        mutedConfig = config.getMuted();
        enableShakeViewNRender = config.isShakeStatus();
    }

    protected void debugToast(String msg) {
        if (AdSdkManager.isDebug()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void addMode(int mode) {
        this.mode = this.mode | mode;
    }

    private void assertAdSourceType() {
        AdSourceType t = getAdSourceType();
        if (t == null) {
            t = AdSourceTypeResolver.resolve(this);
        }
        if (t == AdSourceType.OTHER) {
            String msg = StringCipher.decrypt("");
            throw new NullPointerException(msg);
        }
    }

    private void checkAndInit() {
        Context context = this.context != null ? this.context.getApplicationContext() : AdSdkManager.getAppContext();
        if (source != null && !source.isReady()) {
            //同一家source，第一个线程去初始化，其他线程进行等待
            synchronized (source.getSourceType()) {
                if (!source.isReady()) {
                    StringCipher.decrypt("");
                    String initStartMsg = source.getSourceType() + StringCipher.decrypt("");

                    source.init(context, AdSdkManager.getSceneAdParams());
                    StringCipher.decrypt("");
                    String initEndMsg = source.getSourceType() + StringCipher.decrypt("");
                }
            }
        }
    }

    private void checkPushCache(String key) {
        StringCipher.decrypt("");
        if (isBottomAdPoolCache()) {
            String bottomMsg = StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            BottomAdPoolManager.getInstance().refreshAndLoad();
            return;
        }
        if (isHighEcpmPoolCache()) {
            String highEcpmMsg = StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            if (!AdLoaderPool.getCacheManager().hasLoader(key)) {
                String pushMsg = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + key + StringCipher.decrypt("");
                HighEcpmPositionLoader.getInstance().loadPositionById(key);
            }
            return;
        }
        StringCipher.decrypt("");
        AdWorker adWorker = null;
        if (getShowCacheAdWorker() != null) {
            adWorker = getShowCacheAdWorker();
        } else {
            adWorker = getTargetWorker();
        }
        if (adWorker != null) {
            boolean found = AdLoaderPool.getSharePoolCache().peekLoader(adWorker.getCacheKey()) != null;
            String foundMsg = StringCipher.decrypt("") + found;

            if (!found) {
                if (!AdLoaderPool.getCachePool().hasLoaderFor(adWorker.getCacheKey(), adWorker.getPositionTypeString())) {
                    StringCipher.decrypt("");
                    AdPreloader.getInstance().preloadAuto(parentAdLoaderStratifyGroup);
                } else {
                    StringCipher.decrypt("");
                }
                if (isAdCodeSharePoolCache()) {
                    StringCipher.decrypt("");
                    boolean ok = AdLoaderPool.getCachePool().hasLoader(adWorker.getPositionTypeString(), sceneAdId, vAdPosId);
                    String acquireMsg = StringCipher.decrypt("") + ok;

                    if (!ok) {
                        String cacheMsg = StringCipher.decrypt("") + isCache();
                        if (isCache()) {
                            if (cacheQuoteCount <= 1) {
                                String preloadMsg = StringCipher.decrypt("") + portionId + StringCipher.decrypt("");
                            } else {
                                String quoteMsg = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + cacheQuoteCount + (cacheQuoteCount > 1 ? StringCipher.decrypt("") : "");
                                if (getTargetWorker() != null) {
                                    AdPreloader.getInstance().preloadWithCache(getTargetWorker().getStrategy(), false);
                                } else {
                                    AdPreloader.getInstance().preloadWithCache(parentAdLoaderStratifyGroup, false);
                                }
                                return;
                            }
                        } else {
                            String notCacheMsg = StringCipher.decrypt("") + cacheQuoteCount;
                        }
                    } else {
                        StringCipher.decrypt("");
                    }
                } else if (isVADPosIdRequest()) {
                    String vadMsg = StringCipher.decrypt("") + portionId + StringCipher.decrypt("");
                    AdPreloader.getInstance().preloadWithCache(parentAdLoaderStratifyGroup, false);
                    return;
                }
            } else {
                StringCipher.decrypt("");
            }
        }
        if (adWorker != null) {
            StringCipher.decrypt("");
            AdPreloader.getInstance().cacheAutoBidding(adWorker);
        }
    }

    private void doVideoAdStatistics(String type) {
        if (this.getSource() != null) {
            try {
                Map<String, Object> extra = new HashMap<>();
                extra.put(StringCipher.decrypt(""), type);
                if (this.getTransparentStatistics() != null) {
                    extra.putAll(this.getTransparentStatistics());
                }
                com.xm.ark.statistics.StatisticsReporter.getInstance(application)
                        .reportAdError(sceneAdId, getSource().getSourceType(), positionId, adStyle, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void fillRealStatistics() {
        AdWorker adWorker = null;
        String adPositionId = null;
        String portionvAdPositionId = null;
        if (getShowCacheAdWorker() != null) {
            adWorker = getShowCacheAdWorker();
            if ((adWorker != null) && (adWorker.getParams() != null)) {
                params = adWorker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            portionvAdPositionId = adWorker.getVAdPosId();
            adPositionId = adWorker.getAdPosId();
            mStatisticsAdBean.setLoadMode(adWorker.getLoadModeName());
        } else {
            adWorker = getTargetWorker();
            if (adWorker != null) {
                portionvAdPositionId = adWorker.getVAdPosId();
                adPositionId = adWorker.getAdPosId();
                if (adWorker.getParams() != null) {
                    params = adWorker.getParams();
                    mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
                }
            }
        }
        String portionSessionId = StringCipher.decrypt("") + mStatisticsAdBean.getReqSessionId();
        String requestAdId = mStatisticsAdBean.getAdPosId();
        PositionConfigBean positionConfigBean = AdCacheStore.getPositionConfig(adPositionId);
        mStatisticsAdBean.setAdPosId(adPositionId);
        if (positionConfigBean != null) {
            mStatisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());
            mStatisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());

            mStatisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
            mStatisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
            mStatisticsAdBean.setPredictId(positionConfigBean.getPredictId());

            mStatisticsAdBean.setFillAdpos(requestAdId);
            if (isAdCodeSharePoolCache()) {
                int fillType = 0;
                if (sceneAdId.equals(adPositionId)) {
                    fillType = 0;
                } else if (TextUtils.isEmpty(vAdPosId) || !vAdPosId.equals(portionvAdPositionId)) {
                    fillType = 2;
                } else {
                    fillType = 1;
                }
                mStatisticsAdBean.setFillType(fillType);
            } else if (isHighEcpmPoolCache()) {
                mStatisticsAdBean.setFillType(3);
            } else if (isBottomAdPoolCache()) {
                mStatisticsAdBean.setFillType(4);
            } else if (!TextUtils.isEmpty(vAdPosId) && sceneAdId.equals(adPositionId)) {
                mStatisticsAdBean.setFillType(0);
            } else {
                mStatisticsAdBean.setFillType(1);
            }

        }
        fixCacheAdStyle();
    }

    /**
     * 用缓存广告所属广告位配置的样式覆盖当前样式
     */
    private void fixCacheAdStyle() {
        AdWorker adWorker = getShowCacheAdWorker();
        int adStyle = -1;
        PositionConfigBean positionConfigBean = null;
        String requestPosId = "";
        if (adWorker != null) {
            requestPosId = adWorker.getAdPosId();
            positionConfigBean = AdCacheStore.getPositionConfig(requestPosId);
            if (positionConfigBean != null) {
                if (positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0) {
                    adStyle = ((PositionConfigBean.PositionConfigItem) positionConfigBean.getAdConfig().get(0)).getAdStyle();
                } else if (positionConfigBean.getBidConfigs() != null && positionConfigBean.getBidConfigs().size() > 0) {
                    adStyle = ((PositionConfigBean.PositionConfigItem) positionConfigBean.getBidConfigs().get(0)).getAdStyle();
                }
            }

        }
        if (adStyle > 0) {
            String fixMsg = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + this.adStyle + StringCipher.decrypt("") + requestPosId + StringCipher.decrypt("") + adStyle;
            mStatisticsAdBean.setAdStyle(String.valueOf(adStyle));
            this.adStyle = adStyle;
        }
    }

    private AdSourceType getAdSourceTypeSafe() {
        AdSourceType adSourceType = getAdSourceType();
        if (adSourceType == null) {
            adSourceType = AdSourceTypeResolver.resolve(this);
        }
        return adSourceType;
    }

    private Map<String, String> getExtraInfos() {
        Map<String, String> extraInfos = new HashMap<>();
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppName())) {
            extraInfos.put(StringCipher.decrypt(""), mStatisticsAdBean.getAdAppName());
        }
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
            extraInfos.put(StringCipher.decrypt(""), mStatisticsAdBean.getAdAppDeveloperName());
        }
        return extraInfos;
    }

    private boolean hasMode(int mode) {
        return (this.mode & mode) == mode;
    }

    private void mergeAdInfoStatistcs() {
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(nativeAdData.getIconUrl());
        List<String> imageUrlList = nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
    }

    private void onAdShowFailed(ErrorInfo errorInfo) {
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else {
            adListener.onAdShowFailed();
        }
    }

    private void removeMode(int mode) {
        this.mode = this.mode & (~mode);
    }

    private void setIsCache() {
        removeMode(MODE_NORMAL);
        addMode(MODE_CACHE);
    }

    public void addCacheQuoteCount() {
        this.cacheQuoteCount = cacheQuoteCount + 1;
    }

    protected void addLoadMode(int status) {
        loadingStatus = loadingStatus | status;
    }

    protected void biddingECPMLoss(AdLoader winner) {
        String lossMsg = StringCipher.decrypt("") + getSource().getSourceType()
                + StringCipher.decrypt("") + positionId
                + StringCipher.decrypt("")
                + getEcpmByProperty()
                + StringCipher.decrypt("")
                + winner.getSource().getSourceType()
                + StringCipher.decrypt("")
                + winner.getPositionId() + StringCipher.decrypt("")
                + winner.getEcpmByProperty();
        trackC2SBidResult(false, winner);
    }

    protected void biddingECPMWin(AdLoader secondLoader) {
        if (secondLoader != null) {
            String winMsg = StringCipher.decrypt("") + getSource().getSourceType()
                    + StringCipher.decrypt("") + positionId
                    + StringCipher.decrypt("")
                    + getEcpmByProperty()
                    + StringCipher.decrypt("")
                    + secondLoader.getSource().getSourceType()
                    + StringCipher.decrypt("")
                    + secondLoader.getPositionId() + StringCipher.decrypt("")
                    + secondLoader.getEcpmByProperty();
        } else {
            String winMsg = StringCipher.decrypt("") + getSource().getSourceType()
                    + StringCipher.decrypt("") + positionId
                    + StringCipher.decrypt("")
                    + getEcpmByProperty()
                    + StringCipher.decrypt("");
        }
        trackC2SBidResult(true, secondLoader);
    }

    protected void biddingS2SGetPriceSuccess() {
        addLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
        biddingS2sGetPriceSucceed = true;
        AdLoaderStratifyGroup group = getParentAdLoaderStratifyGroup();
        if (group instanceof BiddingStratifyGroup) {
            ((BiddingStratifyGroup) group).onS2sPriceSuccess(this);
        }
    }

    protected boolean isBiddingModeS2s() {
        return false;
    }

    /**
     * @return 是否支持客户端竞价
     */
    protected boolean isSupportC2s() {
        return false;
    }

    protected String[] getConfigAdIds(String originId) {
        //检测allianceSrcId是否是组合组合并返回数据
        String splitStr = StringCipher.decrypt("");
        String[] adIds = null;
        if (TextUtils.isEmpty(originId) || !originId.contains(splitStr)) {
            adIds = new String[]{originId, ""};
        } else {
            adIds = originId.split(splitStr);
            if (adIds.length <= 1) {
                adIds = new String[]{originId, ""};
            }
        }
        return adIds;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /**
     * 此渠道是否支持自渲染
     */
    public boolean isSupportNativeRender() {
        return (nativeAdData != null);
    }

    public AdInfo2 getAdInfo() {
        if (curADSourceEcpmPrice != null) {
            mAdInfo.setThirdEcpm(curADSourceEcpmPrice);
        }
        mAdInfo.setAdSourceType(getAdSourceTypeSafe());
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        mAdInfo.setAdAppPackageName(statisticsAdBean.getAdAppPackageName());
        return mAdInfo;
    }

    public String getAdPosId() {
        return vAdPosId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public double getEcpm() {
        if (curADSourceEcpmPrice == null) {
            if (thirdEcpm == null) {
                return 0.0;
            }
            return thirdEcpm;
        }
        return curADSourceEcpmPrice;
    }

    public double getEcpmByProperty() {
        if (property != PROPERTY_IS_BIDDING_MODE && property != PROPERTY_IS_MULTILEVEL_MODE) {
            if (thirdEcpm == null) {
                return 0.0;
            }
            return thirdEcpm;
        }
        if (curADSourceEcpmPrice == null) {
            return 0.0;
        }
        return curADSourceEcpmPrice;
    }

    protected int getErrorClickRate() {
        return errorClickRate;
    }

    protected Map<String, Object> getExtraStatistics() {
        Map<String, Object> extra = new HashMap<>();
        if (nativeAdData != null) {
            extra.put(StringCipher.decrypt(""), nativeAdData.isIsApp());
            extra.put(StringCipher.decrypt(""), nativeAdData.getTitle());
        }
        extra.put(StringCipher.decrypt(""),
                StringCipher.decrypt(""));
        return extra;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getIndex() {
        return getWeightL();
    }

    protected String getLoadMode() {
        return Integer.toBinaryString(loadingStatus);
    }

    protected int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    public AdSource getSource() {
        return source;
    }

    public String getSourceSessionId() {
        return mSessionId;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public AdLoader getSucceedLoader() {
        if (loadSucceed) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoader() : null;
    }

    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) {
            return this;
        }
        if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess()
                && !isBiddingStatusS2sHasLoadNoAd()) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoaderConsiderS2S() : null;
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    protected int getThridPartAdSdkVc() {
        int versionCode = source.getVersionCode();
        if (versionCode > 0) {
            return versionCode;
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdVersionRegistry.loadBuildConfigVersion(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getTargetCode() : 0;
    }

    protected String getThridPartAdSdkVn() {
        String versionName = source.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdVersionRegistry.loadBuildConfigVersion(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getTargetName()
                : StringCipher.decrypt("");
    }

    public int getWeightL() {
        return weightL;
    }

    protected boolean hasLoadMode(int status) {
        return (loadingStatus & status) == status;
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public boolean isBiddingMode() {
        return property == PROPERTY_IS_BIDDING_MODE;
    }

    protected boolean isBiddingStatusLoss() {
        return hasLoadMode(BIDDING_STATUS_LOSS);
    }

    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
    }

    protected boolean isBiddingStatusS2sHasLoadAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
    }

    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
    }

    protected boolean isBiddingStatusSuccess() {
        return hasLoadMode(BIDDING_STATUS_SUCCESS);
    }

    public boolean isBottomAdPoolCache() {
        return hasMode(MODE_BOTTOM_AD_POOL_CACHE);
    }

    public boolean isCache() {
        return hasMode(MODE_CACHE);
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public boolean isMultilevelMode() {
        return property == PROPERTY_IS_MULTILEVEL_MODE;
    }

    protected boolean isOneOfCacheAd() {
        return isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache() || isBottomAdPoolCache();
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public boolean isSupportPreLoad() {
        if (!isSupportCache()) {
            return false;
        }
        return true;
    }

    public boolean isVADPosIdRequest() {
        return hasMode(MODE_VAD_POS_ID_REQUEST);
    }

    protected boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public void load() {
        String loadMsg = toString() + StringCipher.decrypt("")
                + productADId + StringCipher.decrypt("") + sceneAdId
                + StringCipher.decrypt("") + positionId;
        if (isCache()) {
            loadNext();
            loadFailStat(StringCipher.decrypt(""));
            return;
        }
        if (tryLoadCount >= ERROR_THRESHOLD) {
            loadNext();
            loadFailStat(StringCipher.decrypt(""));
        } else {
            timeOutHandler.postDelayed(() -> {
                int code = isBiddingModeS2s() ? GDT_S2S_GET_SERVER_TIMEOUT : FAILED_AD_SOURCE_LOADING_TIMEOUT;
                String msg = StringCipher.decrypt(isBiddingModeS2s()
                        ? "" : "");
                AnalyticsFacade.reportWithParams(sessionId, positionId, source.getSourceType(), code, msg);
                loadNext();
                loadFailStat(code + StringCipher.decrypt("") + msg);
                isTimeOut = true;
            }, bestWaiting);
            mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
            int limitCode = AnalyticsFacade.queryFlag(positionId, source.getSourceType(),
                    mStatisticsAdBean.getCrowdId(),
                    property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE,
                    mStatisticsAdBean.getAdEcpm() == 0.0);
            if (limitCode != 0) {
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportLoadLimited(mStatisticsAdBean, limitCode);
                loadNext();
                return;
            }
            checkAndInit();
            loadAfterInit();
            AnalyticsFacade.track(sessionId, positionId, source.getSourceType());
            if (source != null) {
                com.xm.ark.statistics.StatisticsReporter.getInstance(application).reportUroiAd(mCsjCallbackId,
                        positionId,
                        UROIAdEnum$Operate.ad_request,
                        source.getSourceType(),
                        mEcpmPrice,
                        null);
            }
            tryLoadCount++;
        }
    }

    protected void loadFailStat(String errorInfo) {
        String mAD_LOG_TAG = getSource().getSourceType() + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + errorInfo;

        if (!isTimeOut && !hasCallLoadFailStat) {
            hasCallLoadFailStat = true;
            if (getSource() != null) {
                int code = FAILED_DEFAULT;
                if (!TextUtils.isEmpty(errorInfo)) {
                    String realErrorInfo = errorInfo;
                    int pos = realErrorInfo.indexOf(StringCipher.decrypt(""));
                    boolean styleError = pos == 0;
                    while (pos == 0 && !StringCipher.decrypt("").isEmpty()) {
                        realErrorInfo = realErrorInfo.replaceFirst(StringCipher.decrypt(""), "");
                        pos = realErrorInfo.indexOf(StringCipher.decrypt(""));
                    }
                    String errorCodeStr;
                    String message;
                    if (pos >= 0) {
                        errorCodeStr = (styleError ? StringCipher.decrypt("") : "") + realErrorInfo.substring(0, pos);
                        message = realErrorInfo.substring(pos + 1);
                    } else {
                        errorCodeStr = (styleError ? StringCipher.decrypt("") : "") + realErrorInfo;
                        message = errorInfo;
                    }
                    try {
                        code = Integer.parseInt(errorCodeStr);
                    } catch (Exception e) {
                    }
                    errorInfo = message;
                }
                //埋点错误信息之前填充需要上报的参数
                fillRealStatistics();
                long now = SystemClock.uptimeMillis();
                mStatisticsAdBean.setFinishRequestTime(now);
                if (isBiddingMode() && isBiddingModeS2s() && mStatisticsAdBean.getS2sRequestPriceTime() <= 0) {
                    mStatisticsAdBean.setS2sRequestPriceTime(now);
                }
                mStatisticsAdBean.setS2sRequestMaterialTime(now);
                StatisticsReporter.reportLoadResult(mStatisticsAdBean, code, errorInfo);
                AnalyticsFacade.reportWithParams(sessionId, this.positionId, getSource().getSourceType(), code, errorInfo);
            }
        }
    }

    protected void loadFailStat(int code, String errorInfo) {
        loadFailStat(code + StringCipher.decrypt("") + errorInfo);
    }

    protected void loadNext() {
        if (!isTimeOut && !hadCallLoadNext) {
            hadCallLoadNext = true;
            mHasLoadResult = true;

            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                biddingS2sHadLoadGetNoAD = true;
                biddingS2sHadLoadGetNoAD();
            }
            resetLoadAdTimeOutHandler();
            if (parentAdLoaderStratifyGroup != null) {
                StringCipher.decrypt("");
                parentAdLoaderStratifyGroup.postLoadFailedCallback(this);
            }
        }
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    protected String makeRewardCallbackUserid() {
        return String.format(StringCipher.decrypt(""), AdSdkManager.getProductId(),
                Machine.getAndroidId(application));
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    protected void onLoadAdFailed(String msg) {
        String failMsg = AdLoader.class.getSimpleName() + StringCipher.decrypt("") + productADId + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + msg;
    }

    protected void removeLoadMode(int status) {
        loadingStatus = loadingStatus & (~status);
    }

    protected void renderNativeInteraction(Activity activity) {
        NativeInteractionView2 nativeInteractionView = new NativeInteractionView2(application,
                adStyle,
                params,
                nativeAdData,
                new AdLoadListener() {
                    @Override
                    public void onAdClosed() {
                        if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
                            mNativeInteractionDialog.dismiss();
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                }) {
            @Override
            protected IInteractionAdRender wrapRender(IInteractionAdRender render) {
                return AdLoader.this.wrapperRender(render);
            }
        };
        nativeInteractionView.setErrorClickRate(errorClickRate);
        nativeInteractionView.setTotalCountdownTime(maxCountDownTime);
        nativeInteractionView.initView();
        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(nativeInteractionView);
            mNativeInteractionDialog.show();
        }
    }

    /**
     * 渲染自渲染布局
     */
    protected void renderNativeView() {
        renderNativeView(null);
    }

    protected void resetLoadAdTimeOutHandler() {
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    public void setAdCodeSharePoolCache() {
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        removeMode(MODE_BOTTOM_AD_POOL_CACHE);
        addMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public void setBestWaiting(long bestWaiting) {
        this.bestWaiting = bestWaiting;
    }

    public void setBottomAdPoolCache() {
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        addMode(MODE_BOTTOM_AD_POOL_CACHE);
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    protected void setCurADSourceEcpmPrice(Double curADSourceEcpmPrice) {
        this.curADSourceEcpmPrice = curADSourceEcpmPrice;
        if (mStatisticsAdBean != null && curADSourceEcpmPrice != null) {
            mStatisticsAdBean.setAdEcpm(curADSourceEcpmPrice);
            mStatisticsAdBean.setAdEcpmReveal(curADSourceEcpmPrice);
        }
    }

    public void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    public void setHighEcpmPoolCache() {
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        removeMode(MODE_BOTTOM_AD_POOL_CACHE);
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void setLimitConfig(PositionConfigBean positionConfigBean) {
        StatisticsReporter.applyLimitConfig(mStatisticsAdBean, positionConfigBean);
        mStatisticsAdBean.setUseLocalStg(positionConfigBean.isCache());
        mStatisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
        mStatisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
        mStatisticsAdBean.setPredictId(positionConfigBean.getPredictId());
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup parentAdLoaderStratifyGroup) {
        this.parentAdLoaderStratifyGroup = parentAdLoaderStratifyGroup;
        AD_LOG_TAG = parentAdLoaderStratifyGroup.logPrefix
                + StringCipher.decrypt("") + source.getSourceType();
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public void setRequestConfigTimeCost(long mRequestConfigTimeCost) {
        this.mRequestConfigTimeCost = mRequestConfigTimeCost;
    }

    public void setSceneAdRequest(SceneAdRequest mSceneAdRequest) {
        this.mSceneAdRequest = mSceneAdRequest;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatisticsAdBean(StatisticsAdBean mStatisticsAdBean) {
        this.mStatisticsAdBean = mStatisticsAdBean;
    }

    public void setTargetWorker(AdWorker mTargetWorker, String key) {
        this.mTargetWorker = mTargetWorker;
        if (mTargetWorker.isPushCacheLoad()) {
            mStatisticsAdBean.setStgType(StringCipher.decrypt(""));
        } else if (this.mTargetWorker.isPreload()) {
            mStatisticsAdBean.setStgType(StringCipher.decrypt(""));
        } else if (this.mTargetWorker.isCachePreload()) {
            mStatisticsAdBean.setStgType(StringCipher.decrypt(""));
        } else if (this.mTargetWorker.isHighEcpmLoad()) {
            mStatisticsAdBean.setStgType(StringCipher.decrypt(""));
        } else if (this.mTargetWorker.isFallbackLoad()) {
            mStatisticsAdBean.setStgType(StringCipher.decrypt(""));
        } else {
            mStatisticsAdBean.setStgType(StringCipher.decrypt(""));
        }
        mStatisticsAdBean.setTargetAdWorkerHashCode(mTargetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(this.mTargetWorker.getLoadModeName());
        mStatisticsAdBean.setSourceRequestUpload(this.mTargetWorker.isRequestAllowed(key));
    }

    public void setVADPosIdRequest() {
        addMode(MODE_VAD_POS_ID_REQUEST);
    }

    protected void showFailStat(String errorInfo) {
        if (!isTimeOut && !hadShowFailStat) {
            hadShowFailStat = true;
            if (mTargetWorker != null && getSource() != null) {
                int code = FAILED_DEFAULT;
                if (!TextUtils.isEmpty(errorInfo)) {
                    boolean styleError = errorInfo.startsWith(StringCipher.decrypt(""));
                    if (styleError || errorInfo.indexOf(StringCipher.decrypt("")) > 0) {
                        String[] redirectInfos = errorInfo.split(StringCipher.decrypt(""));
                        try {
                            code = styleError ? Integer.valueOf(StringCipher.decrypt("") + redirectInfos[1]) : Integer.valueOf(redirectInfos[0]);
                        } catch (Exception e) {
                        }
                        errorInfo = redirectInfos.length > 1 ? redirectInfos[redirectInfos.length - 1] : "";
                    }
                } else {
                    errorInfo = "";
                }
                //埋点错误信息之前填充需要上报的参数
                fillRealStatistics();
                String loadMode = StringCipher.decrypt(mTargetWorker.isTargetAttached() ? "" : "");
                int impressionOrder = getImpressionOrder();
                mStatisticsAdBean.setImpressionType(loadMode);
                mStatisticsAdBean.setImpressionOrder(impressionOrder);
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdWorker adWorker = null;
                if (getShowCacheAdWorker() != null) {
                    adWorker = getShowCacheAdWorker();
                } else {
                    adWorker = mTargetWorker;
                }
                StatisticsReporter.reportShowResult(mStatisticsAdBean,
                        adWorker.getStatisticsInfo(),
                        code,
                        errorInfo);

            }

        }
    }

    protected void startCountTime() {
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(() -> {
            loadNext();
            loadFailStat(StringCipher.decrypt(""));
            isTimeOut = true;
        }, bestWaiting);
    }

    void subCacheQuoteCount() {
        this.cacheQuoteCount = this.cacheQuoteCount - 1;
        if (cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    public AdLoader toCache() {
        context = null;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (adListener instanceof ListenerProxy) {
            ((ListenerProxy) adListener).sourceListener = null;
        }
        adListener = null;
        parentAdLoaderStratifyGroup = null;
        params = null;
        setIsCache();
        getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.isPushCacheLoad()) {
                getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
            } else if (mTargetWorker.isPreload()) {
                getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
            } else if (mTargetWorker.isCachePreload()) {
                getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
            } else if (mTargetWorker.isHighEcpmLoad()) {
                getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
            } else if (mTargetWorker.isFallbackLoad()) {
                getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
            } else if (mTargetWorker.isTargetAttached()) {
                getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
            }
        }
        return this;
    }

    public AdLoader toEntity(Context context, AdWorker showCacheAdWorker, AdWorkerParams params, String reqSessionId,
            IAdListener2 listener) {
        String entityMsg = StringCipher.decrypt("")
                + reqSessionId + StringCipher.decrypt("") + sessionId;
        mStatisticsAdBean.setReqSessionId(reqSessionId);
        if (!isCache() && !isVADPosIdRequest()) {
            return this;
        }
        this.context = context;
        ListenerProxy listenerProxy = new ListenerProxy(listener);
        adListener = listenerProxy;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(listenerProxy);
        }
        this.params = params;
        this.showCacheAdWorker = showCacheAdWorker;
        if (isHighEcpmPoolCache() && this.showCacheAdWorker != null) {
            mStatisticsAdBean.setAdpoolAdposId(showCacheAdWorker.getAdPosId());
        }
        return this;
    }

    protected void trackC2SBidResult(boolean win, AdLoader loader) {
        if (isBiddingMode() && !isBiddingModeS2s()) {
            int price = loader != null ? (int) (loader.getEcpm() * 100.0) : 0;
            StatisticsReporter.reportC2SBidResult(mStatisticsAdBean, win, price);
        }
    }

    protected IAdListener getSourceListener() {
        if (adListener != null && adListener instanceof ListenerProxy) {
            return ((ListenerProxy) adListener).getSourceListener();
        }
        return null;
    }

    public boolean isShow() {
        return false;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }

    protected void setAdvertisersEvent() {
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportCache() {
        return true;
    }

    protected boolean isWrapHeight() {
        return false;
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected void biddingS2sHadLoadGetNoAD() {
    }

    protected abstract void doShow(Activity activity);

    protected abstract void loadAfterInit();

    protected void doAdLoadStatistics() {
        if (getSource() != null) {
            StatisticsReporter.reportLoadResult(
                    mStatisticsAdBean,
                    200,
                    "");
            com.xm.ark.statistics.StatisticsReporter.getInstance(application).reportUroiAd(mCsjCallbackId,
                    positionId,
                    UROIAdEnum$Operate.ad_fill,
                    getSource().getSourceType(),
                    mEcpmPrice,
                    null);
        }
    }

    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest) {
        doAdClickStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest, String positionId, String sourceType) {
        if (this.getSource() != null) {
            try {
                com.xm.ark.statistics.StatisticsReporter.getInstance(application).reportAdEvent(
                        sceneAdRequest,
                        sourceType,
                        positionId,
                        adStyle,
                        getExtraStatistics(),
                        getTransparentStatistics()
                );
                if (mTargetWorker != null) {
                    StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                    statisticsAdBean.setUnitRequestNum(mTargetWorker.getRequestNum(sessionId));
                    statisticsAdBean.setUnitRequestType(mTargetWorker.getRequestType(sessionId));
                    StatisticsReporter.reportUnitRequest(mStatisticsAdBean);
                }

                com.xm.ark.statistics.StatisticsReporter.getInstance(application).reportUroiAd(mCsjCallbackId,
                        this.positionId,
                        UROIAdEnum$Operate.ad_click,
                        this.getSource().getSourceType(),
                        mEcpmPrice,
                        this.nativeAdData != null ? this.nativeAdData.getTitle() : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest) {
        doAdShowStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest, String positionId, String sourceType) {
        if (this.getSource() != null) {
            try {
                com.xm.ark.statistics.StatisticsReporter.getInstance(application).reportAdRequest(
                        sceneAdRequest,
                        sourceType,
                        positionId,
                        adStyle,
                        getExtraStatistics(),
                        getTransparentStatistics()

                );

                if (mTargetWorker != null) {
                    String mImpressionType = StringCipher.decrypt(mTargetWorker.isTargetAttached() ? "" : "");
                    int impressionOrder = getImpressionOrder();
                    mStatisticsAdBean.setImpressionType(mImpressionType);
                    mStatisticsAdBean.setImpressionOrder(impressionOrder);
                    AdWorker adWorker = null;
                    if (getShowCacheAdWorker() != null) {
                        adWorker = getShowCacheAdWorker();
                    } else {
                        adWorker = mTargetWorker;
                    }
                    StatisticsReporter.reportShowResult(mStatisticsAdBean,
                            adWorker.getStatisticsInfo(),
                            200,
                            "");
                }
                com.xm.ark.statistics.StatisticsReporter.getInstance(application).reportUroiAd(mCsjCallbackId,
                        this.positionId,
                        UROIAdEnum$Operate.ad_show,
                        this.getSource().getSourceType(),
                        mEcpmPrice,
                        this.nativeAdData != null ? this.nativeAdData.getTitle() : null);
                if (AdSdkManager.isDebug()) {
                    AdSdkManager.getDebugInfo();
                    com.xm.ark.statistics.StatisticsReporter.getInstance(application);
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected Map<String, Object> getTransparentStatistics() {
        Map<String, Object> transInfos = new HashMap<>();
        transInfos.put(StringCipher.decrypt(""), getThridPartAdSdkVn());
        transInfos.put(StringCipher.decrypt(""), getThridPartAdSdkVc());
        transInfos.put(StringCipher.decrypt(""), mCurrentIndex + 1);

        if (curADSourceEcpmPrice != null) {
            transInfos.put(StringCipher.decrypt(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            transInfos.put(StringCipher.decrypt(""), thirdEcpm);
        }
        transInfos.put(StringCipher.decrypt(""), mSessionId);
        transInfos.put((StringCipher.decrypt("")), mStatisticsAdBean.getAdPositionType());
        AdSourceType sourceType = getAdSourceTypeSafe();
        if (sourceType != null) {
            transInfos.put(StringCipher.decrypt(""), sourceType.getType());
        }
        return transInfos;
    }

    public void disconnect() {
        if (adListener instanceof ListenerProxy) {
            ((ListenerProxy) adListener).sourceListener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }

    }

    /**
     * 激励视频回调的扩展参数
     */
    protected String makeRewardCallbackExtraData(boolean reExposure) {
        ExtraRewardParamCreator creator = AdSdkManager.getSceneAdParams().getExtraRewardParamCreator();
        if (creator != null) {
            Map<String, String> params = new HashMap<>();
            params.put(StringCipher.decrypt(""), source.getSourceType());
            params.put(StringCipher.decrypt(""), sceneAdId);
            params.put(StringCipher.decrypt(""), positionId);
            params.put(StringCipher.decrypt(""), String.valueOf(getEcpm()));
            params.put(StringCipher.decrypt(""), mSessionId);
            String result = creator.createParams(params);
            if (!TextUtils.isEmpty(result)) {
                StringCipher.decrypt("");
                String resultMsg = StringCipher.decrypt("") + result;
                return result;
            }
        }
        JSONObject jsonObject = null;
        try {
            JSONObject extraData = new JSONObject();
            extraData.put(StringCipher.decrypt(""), Machine.getAndroidId(application));
            extraData.put(StringCipher.decrypt(""), AdSdkManager.getMdidInfo().getCdid());
            extraData.put(StringCipher.decrypt(""), getEcpm());
            extraData.put(StringCipher.decrypt(""), positionId);
            extraData.put(StringCipher.decrypt(""), positionType);
            extraData.put(StringCipher.decrypt(""), mSessionId);
            extraData.put(StringCipher.decrypt(""), mStatisticsAdBean.getSessionId());
            extraData.put(StringCipher.decrypt(""), makeRewardCallbackUserid());
            jsonObject = extraData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject != null ? jsonObject.toString() : "";
    }

    /**
     * 渲染自渲染布局
     *
     * @param activity
     */
    protected void renderNativeView(Activity activity) {
        ContextWrapper renderContext = activity;
        if (this.params == null) {
            return;
        }
        if (activity == null) {
            renderContext = application;
        }
        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer != null) {
            //优先使用自定义渲染工厂
            INativeAdRender nativeAdRender = null;
            if (params.getCusStyleRenderFactory() != null) {
                nativeAdRender = params.getCusStyleRenderFactory()
                        .getNativeAdRender(adStyle, renderContext, bannerContainer, nativeAdData);
            }
            //如果没有自定义样式则使用默认的
            if (nativeAdRender == null) {
                nativeAdRender = NativeAdLayFactory.getNativeAdRender(adStyle, renderContext, bannerContainer, nativeAdData);
            }

            if (nativeAdRender instanceof BaseNativeAdRender) {
                BaseNativeAdRender nativeAdRender1 = (BaseNativeAdRender) nativeAdRender;
                nativeAdRender1.setAdStyle(adStyle);
                nativeAdRender1.setShakeEnable(enableShakeViewNRender);
            }
            nativeAdRender = wrapperRender(nativeAdRender);
            nativeAdRender.setEnableDownloadGuide(false);
            nativeAdRender.setWrapHeight(isWrapHeight());
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());
            int containerWidth = bannerContainer.getWidth();
            ViewGroup view = nativeAdRender.getAdContainer();
            ViewGroup container = nativeAdRender.getBannerContainer();
            if (containerWidth > 0) {
                view.setLeft(0);
                view.setRight(containerWidth);
                container.setLeft(0);
                container.setRight(containerWidth);
            }

            if (view.getParent() != null) {
                String parentMsg = view + StringCipher.decrypt("");
                if (view.getParent() instanceof ViewGroup) {
                    String removeMsg = view + StringCipher.decrypt("");
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
            bannerContainer.addView(view);
            if (nativeAdRender instanceof BaseNativeAdRender) {
                StringCipher.decrypt("");
                ((BaseNativeAdRender) nativeAdRender).setExtraInfos(getExtraInfos());
            }
            nativeAdRender.setNativeDate(nativeAdData);
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());
            nativeAdRender.getAdContainer().setClickable(true);

            RemoveListenerBinder.bindRemoveListener(bannerContainer, view, () -> {
                nativeAdData.unRegisterView();
            });


        }

    }

    public void destroy() {
        String destroyMsg = toString() + StringCipher.decrypt("") + portionId + StringCipher.decrypt("");

        try {
            if (mNativeInteractionDialog != null) {
                String dismissMsg = StringCipher.decrypt("") + portionId + StringCipher.decrypt("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception e) {
        }
        context = null;
        if (adListener instanceof ListenerProxy) {
            ((ListenerProxy) adListener).sourceListener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (isDestroy.compareAndSet(false, true)) {
            if (nextLoader != null) {
                nextLoader.destroy();
            }
        }
        params = null;
        removeObserver();
    }

    public void show(Activity activity) {
        show(activity, -1);
    }

    public void show(Activity activity, int adStyle) {
        mSpecifyAdStyle = adStyle;
        //埋点相关 补充上报数据
        fillRealStatistics();
        final int oldAdStyle = this.adStyle;
        int specifyAdStyle = mSpecifyAdStyle;
        if(specifyAdStyle >= 0){
            this.adStyle = specifyAdStyle;
        }
        if (loadSucceed) {
            if (hasTransferShow) {
                String hasShowMsg = toString() + StringCipher.decrypt("") + productADId + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId;
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    parentAdLoaderStratifyGroup.showAd(activity, adStyle);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setCode(FAILED_AD_HAS_SHOW);
                    errorInfo.setMessage(StringCipher.decrypt(""));
                    onAdShowFailed(errorInfo);
                }

            } else {
                hasTransferShow = true;
                String key = null;
                AdWorker targetAdWorker = getTargetWorker();
                if (targetAdWorker != null) {
                    key = targetAdWorker.getCurrentCacheKey();
                    PoolActionFactory.create(this, targetAdWorker, AD_LOG_TAG)
                            .execute(mStatisticsAdBean, this);

                    String targetUniqueId = StringCipher.decrypt("") + getSceneAdId() + StringCipher.decrypt("") + getPositionId() + StringCipher.decrypt("");
                    String aBackRemark = toString() + StringCipher.decrypt("") + productADId + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId;
                    if (parentAdLoaderStratifyGroup != null) {
                        String groupMsg = parentAdLoaderStratifyGroup.logPrefix + StringCipher.decrypt("") + positionId;
                    } else {
                        String groupMsg = StringCipher.decrypt("") + positionId;
                    }
                }
                AdWorker showCacheAdWorker = (getShowCacheAdWorker() != null) ? getShowCacheAdWorker() : getTargetWorker();
                if (showCacheAdWorker != null) {
                    mStatisticsAdBean.setBeforeShowTime(showCacheAdWorker.getSourceStatsTake(showCacheAdWorker.getStrategy().getPositionId()));
                }
                preDoShow(activity);
                doShow(activity);
                BidRecordManager.getInstance().notifyShowed(sessionId, mSessionId, this.positionType);
                if (params != null) {
                    postDoShow(params.getBannerContainer(), this.positionType,
                            new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED});
                }
                checkPushCache(key);
            }

        } else {
            String notLoadedMsg = toString() + StringCipher.decrypt("") + productADId + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId;
            if (isCache() && parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.showAd(activity, adStyle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setCode(FAILED_AD_HAS_SHOW);
                errorInfo.setMessage(StringCipher.decrypt(""));
                onAdShowFailed(errorInfo);
            }
        }
        this.adStyle = oldAdStyle;
    }


    private class ListenerProxy implements IAdListenerProxy {

        IAdListener sourceListener;

        ListenerProxy(IAdListener listener) {
            sourceListener = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            return sourceListener;
        }

        @Override
        public void onAdClicked() {
            String clickMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            if (sourceListener != null) {
                sourceListener.onAdClicked();
            }
            AdClickHelper.onAdClick(AdSdkManager.getAppContext());
            // 判断广告App是否已安装
            String appPackageName = mStatisticsAdBean.getAdAppPackageName();
            if (!TextUtils.isEmpty(appPackageName) && AppUtils.isAppInstalled(appPackageName)) {
                mStatisticsAdBean.setInstall(true);
            }
            doAdClickStatistics(mSceneAdRequest);
            ClickEventDispatcher.getInstance().dispatch(
                    ClickEventFactory.create(mStatisticsAdBean)
            );
        }

        @Override
        public void onAdClosed() {
            String closeMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            AdLoader.this.mIsClose = true;
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getRequestType(sessionId));
                StatisticsReporter.reportCloseStat(mStatisticsAdBean);
            }
            if (sourceListener != null) {
                sourceListener.onAdClosed();
            }
            removeObserver();
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo info) {
            String extraRewardMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getRequestType(sessionId));
                StatisticsReporter.reportExtraRewardStat(mStatisticsAdBean);
            }
            if (sourceListener != null && sourceListener instanceof IAdListener2) {
                ((IAdListener2) sourceListener).onAdExtraReward(info);
            }
        }

        @Override
        public void onAdFailed(String errorInfo) {
            String failMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + errorInfo;
            if (isTimeOut) return;

            AdLoader.this.resetLoadAdTimeOutHandler();
            onLoadAdFailed(errorInfo);
            if (sourceListener != null) {
                sourceListener.onAdFailed(errorInfo);
            }
        }

        @Override
        public void onAdLoaded() {
            String loadedMsg = StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            String sessionMsg = StringCipher.decrypt("") + mSessionId + StringCipher.decrypt("") + getEcpm() +
                    StringCipher.decrypt("") + positionType + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId
                    + StringCipher.decrypt("") + source.getRealSourceType() + StringCipher.decrypt("") + sessionId;
            if (isTimeOut) return;

            AnalyticsFacade.reportWithParams(sessionId, positionId, getSource().getSourceType(), 200, "");
            AdLoader.this.resetLoadAdTimeOutHandler();
            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();
            mergeAdInfoStatistcs();
            long now = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(now);
            mStatisticsAdBean.setS2sRequestMaterialTime(now);
            doAdLoadStatistics();
            String takeTimeMsg = AdLoader.this.toString() + StringCipher.decrypt("") + productADId + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + adLoadedTakeTime;
            boolean writeLog = AdLoader.this.isWriteLog;
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            }
            if (parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.onLoadSucceeded(AdLoader.this);
            }
        }

        @Override
        public void onAdShowFailed() {
            String showFailMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            if (sourceListener != null) {
                sourceListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowed() {
            String showedMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + SystemClock.uptimeMillis();
            if (mIsNotifyShowEvent) {
                return;
            }
            mAdInfo.setSameResource(mStatisticsAdBean.getIsSameResource());
            ShowCountManager.getInstance().recordShow(AdLoader.this);
            mStatisticsAdBean.setTodayImpTimes(ShowCountManager.getInstance().getTodayShowCount(positionType));
            mStatisticsAdBean.setTotalImpTimes(ShowCountManager.getInstance().getTotalShowCount(positionType));
            AdConfigDispatcher.dispatch(AdLoader.this);
            AdShowRecorder.getInstance().record(AdLoader.this);
            if (AdLoader.this.needRecordShowCount) {
                ShowCountManager.getInstance().incrementShowCount(AdLoader.this.recordShowCountKey);
            } else {
                StringCipher.decrypt("");
                String skipMsg = StringCipher.decrypt("") + AdLoader.this.recordShowCountKey;
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            }
            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
            StatisticsAdCache.getInstance().putBean(mSessionId, mStatisticsAdBean);
            if (sourceListener != null) {
                sourceListener.onAdShowed();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringCipher.decrypt(""));
            }
            doAdShowStatistics(mSceneAdRequest);
            mIsNotifyShowEvent = true;
        }

        @Override
        public void onRewardFinish() {
            String rewardMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");

            if (sourceListener != null) {
                sourceListener.onRewardFinish();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringCipher.decrypt(""));
            }
        }

        @Override
        public void onSkippedVideo() {
            String skippedMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            if (sourceListener != null) {
                sourceListener.onSkippedVideo();
            }
            doVideoAdStatistics(StringCipher.decrypt(""));
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            String stimulateFailMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + (errorInfo != null ? errorInfo.toString() : StringCipher.decrypt(""));
            StatisticsReporter.reportStimulateFail(mStatisticsAdBean, errorInfo);
            mAdInfo.setStimulateResult(false);
            if (sourceListener != null && sourceListener instanceof IAdListener2) {
                ((IAdListener2) sourceListener).onStimulateFail(errorInfo);
            }
        }

        @Override
        public void onStimulateSuccess() {
            String stimulateSuccessMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            mAdInfo.setStimulateResult(true);
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getRequestType(sessionId));
                StatisticsReporter.reportStimulateSuccess(mStatisticsAdBean);
            }
            if (sourceListener != null) {
                sourceListener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            String videoFinishMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            if (sourceListener != null) {
                sourceListener.onVideoFinish();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringCipher.decrypt(""));
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            String showFailInfoMsg = getSource().getSourceType() + StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + errorInfo.toString();
            if (sourceListener != null && sourceListener instanceof IAdListener2) {
                ((IAdListener2) sourceListener).onAdShowFailed(errorInfo);
            }
        }
    }

}
