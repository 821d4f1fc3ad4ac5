package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.ad.controller.AdConfigManager2;
import com.xm.ark.adcore.ad.data.AdInfo2;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.listener.LoadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.AdLoaderObserver;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdStrategyFactory;
import com.xm.ark.adcore.ad.loader.BottomAdPoolManager;
import com.xm.ark.adcore.ad.loader.FallbackLoader;
import com.xm.ark.adcore.ad.loader.HighEcpmPositionLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdRequestStats;
import com.xm.ark.adcore.ad.statistics.bean.AdSessionInfo;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.CachePlacementInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.LoadResultHolder;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatisticsReporter;

/**
 * 广告加载控制
 */
public class AdWorker {

    @Deprecated
    public static final String TAG = StringCipher.decrypt("");

    private final String adPosId;
    private final String productId;
    private final Handler mainHandler;
    private final AtomicBoolean loading;
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean uiShowing = new AtomicBoolean();
    private final Map<String, AdRequestStats> statsMap = new ConcurrentHashMap<>();

    private Context context;
    private String tag;
    private SceneAdRequest request;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    protected String cacheKey;
    private long requestStartTime;
    private long finishTime;
    private boolean stopped;
    private volatile boolean loadFailed;
    private AdEventListener adListener;
    private boolean adClosed;
    private ICacheOperate cacheOperate;
    private LoadResultHolder loadResult;
    private long highEcpmTimeout;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private CachePlacementInfo cachePlacementInfo;
    private AdLoader pendingLoader;
    private AdWorkerParams params;
    private boolean attachedToTarget;
    private StringBuilder debugLog;
    private AdLoaderStratifyGroup strategy;
    private int stateFlags = 0;

    private final AdWorkerTracker tracker;

    private void resetStateFlags() {
        stateFlags = 0;
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request,
                    AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasPositionMapping(request.getAdProductId())) {
            this.productId = request.getAdProductId();
            this.adPosId = AdConfigManager.getInstance().mapProductToPosition(this.productId);
        } else {
            this.productId = null;
            this.adPosId = request.getAdProductId();
        }
        this.params = params;
        setListener(listener);
        this.request = request;
        this.tag = StringCipher.decrypt("") + adPosId;
        this.loading = new AtomicBoolean(false);
        this.tracker = new AdWorkerTracker(adPosId);
        this.loadFailed = false;
    }

    private void fillPreloadType(StatisticsAdBean bean, AdSessionInfo info) {
        bean.setMSessionId(info.getSessionId());
        if (isPushCacheLoad()) {
            bean.setPreloadType(3);
        } else if (isHighEcpmLoad()) {
            bean.setPreloadType(4);
        } else if (isPreload() || isCachePreload()) {
            if (isPreloadLevel1()) {
                bean.setPreloadType(1);
            } else if (isPreloadLevel2()) {
                bean.setPreloadType(2);
            } else {
                bean.setPreloadType(0);
            }
        } else {
            bean.setPreloadType(0);
        }
    }

    private void startBoundLoad(PositionConfigBean bean, AdLoader boundLoader, String sessionId) {
        AdLoaderConfig cfg = new AdLoaderConfig();
        cfg.setWorker(this);
        cfg.setPositionId(adPosId);
        cfg.setListener(adListener);
        cfg.setContext(context);
        cfg.setParams(params);
        cfg.setStgId(bean.getStgId());
        cfg.setPositionType(bean.getAdPositionType());
        cfg.setSessionId(sessionId);
        cfg.setPriority(boundLoader.getPriorityS() == 0 ? 0 : 1);

        // 判断绑定的loader是否代表预请求等缓存策略
        AdWorker boundTarget = boundLoader.getTargetWorker();
        if (boundTarget != null) {
            boundTarget.attachedToTarget = true;
            boolean preloadOrPush = boundTarget.isPushCacheLoad() || boundTarget.isHighEcpmLoad();
            if (!preloadOrPush) {
                if (bean.isLocalCacheConfig()) {
                    boundLoader.getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
                } else {
                    boundLoader.getStatisticsAdBean().setStgType(StringCipher.decrypt(""));
                }
            } else if (boundTarget.isHighEcpmLoad()) {
                boundLoader.getStatisticsAdBean().setAdModule(bean.getModuleId());
                boundLoader.getStatisticsAdBean().setAdModuleName(bean.getModuleName());
                boundLoader.getStatisticsAdBean().setAdPosName(bean.getAdPosName());
                boundLoader.getStatisticsAdBean().setAdPositionType(bean.getAdPositionType());
                boundLoader.getStatisticsAdBean().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }

        strategy = FallbackLoader.create(cfg, boundLoader);
        attachedToTarget = true;
        appendDebugLog(StringCipher.decrypt("") + boundLoader.getSource().getSourceType());
        appendDebugLog(StringCipher.decrypt("") + boundLoader.getPriorityS());
        appendDebugLog(StringCipher.decrypt("") + boundLoader.getWeightL());
        appendDebugLog(StringCipher.decrypt(""));
        appendDebugLog(StringCipher.decrypt("") + boundLoader.getPositionId());
        tracker.markLoadStage();
        strategy.startLoad();
    }

    private void addStateFlag(int newFlag) {
        this.stateFlags = (newFlag | stateFlags);
    }

    private void onRetryTimeout() {
        loading.compareAndSet(true, false);
        if (!stopped) {
            AdWorkerManager.getInstance().removeWorker(this);
        }
    }

    private void postShowFailed(ErrorInfo code) {
        ThreadUtils.runInUIThread(() -> notifyShowFailed(code));
    }

    private void destroyLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        loader.getParentAdLoaderStratifyGroup();
        loader.destroy();
    }

    private boolean hasStateFlag(int targetFlag) {
        return (stateFlags & targetFlag) == targetFlag;
    }

    private AdLoader selectLoader(PositionConfigBean cfg) {
        String codeKey = getCacheKey();
        String prefKey = getPositionTypeString2();
        String typeKey = getPositionTypeString();
        AdLoader hemLoader;
        if (HighEcpmPositionLoader.getInstance().isAllowedInPool(adPosId, cfg)) {
            StringCipher.decrypt("");
            hemLoader = AdLoaderPool.getCacheManager().peekLoader(prefKey);
            if (hemLoader != null) {
                String hemPosLog = StringCipher.decrypt("") + hemLoader.getPositionId();
                String hemEcpmLog = StringCipher.decrypt("") + hemLoader.getEcpm();
            } else {
                StringCipher.decrypt("");
                HighEcpmPositionLoader.getInstance().loadPosition(prefKey);
            }
        } else {
            StringCipher.decrypt("");
            hemLoader = null;
        }
        AdLoader sharedHit = AdLoaderPool.getCachePool().getSharedLoader(typeKey, getAdPosId(), getVAdPosId());
        boolean runtimeHit = AdLoaderPool.getCachePool().hasLoaderFor(codeKey, typeKey);
        if (sharedHit != null) {
            String sharedPosLog = StringCipher.decrypt("") + sharedHit.getPositionId();
            String sharedEcpmLog = StringCipher.decrypt("") + sharedHit.getEcpm();
        } else {
            StringCipher.decrypt("");
        }
        AdLoader fallbackHit;
        if (cfg.isEnableCache()) {
            StringCipher.decrypt("");
            fallbackHit = AdLoaderPool.getSharePoolCache().peekLoader(codeKey);
            if (fallbackHit != null) {
                String fallbackPosLog = StringCipher.decrypt("") + fallbackHit.getPositionId();
                String fallbackEcpmLog = StringCipher.decrypt("") + fallbackHit.getEcpm();
            } else {
                StringCipher.decrypt("");
            }
        } else {
            StringCipher.decrypt("");
            fallbackHit = null;
        }
        AdLoader bestStored = pickHigherEcpm(fallbackHit, pickHigherEcpm(hemLoader, sharedHit));
        if (hemLoader == null && fallbackHit == null && !runtimeHit) {
            bestStored = null;
        }
        if (bestStored != null) {
            if (hemLoader != null && bestStored != hemLoader) {
                hemLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(hemLoader.getEcpm());
                double winEcpm = bestStored.getEcpm();
                hemLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(winEcpm);
            }
            String bestPosLog = StringCipher.decrypt("") + bestStored.getPositionId();
            if (bestStored.isHighEcpmPoolCache()) {
                this.cacheKey = prefKey;
                return AdLoaderPool.getCacheManager().getFirstLoader(prefKey);
            }
            if (bestStored.isAdCodeSharePoolCache()) {
                this.cacheKey = typeKey;
                return AdLoaderPool.getCachePool().getLoader(typeKey, getAdPosId(), getVAdPosId());
            }
            this.cacheKey = codeKey;
            return AdLoaderPool.getSharePoolCache().getFirstLoader(codeKey);
        }
        return null;
    }

    private void releaseAd() {
        String releaseLog = this + StringCipher.decrypt("");
        uiShowing.set(true);
        if (adListener != null) {
            adListener.setTargetListener(null);
        }
        AdLoader loadedLoader = getCurrentLoader();
        if (loadedLoader != null) {
            if (!AdWorkerManager.getInstance().isRegistered(this)) {
                String unregisteredLog = this + StringCipher.decrypt("");
            } else if (loadedLoader.isHasTransferShow()) {
                String destroyLog = this + StringCipher.decrypt("") + loadedLoader;
                destroyLoader(loadedLoader);
            }
        }
        this.context = null;
        this.params = null;
    }

    private void cancelTimeout() {
        mainHandler.removeCallbacksAndMessages(null);
        loading.compareAndSet(true, false);
        stopped = true;
    }

    public static AdWorker cloneWorker(AdWorker old) {
        Context context = old.context;
        if (context == null) {
            context = AdSdkManager.getAppContext();
        }
        AdWorkerParams params = old.params;
        if (params != null) {
            params.resetEventDataJsonObject();
        }
        return new AdWorker(context, old.request, old.params);
    }

    private void postLoadResult() {
        ThreadUtils.runInUIThread(() -> handleCachedResult());
    }

    private void dispatchLoad() {
        if (!AdSdkManager.isSdkInitialized()) {
            if (adListener != null) {
                String reason = StringCipher.decrypt("");
                adListener.onAdFailed(reason);
            }
            return;
        }

        if (isDestroyed()) {
            StringCipher.decrypt("");
            return;
        }

        boolean isConfigLoaded = AdConfigManager.getInstance().isConfigLoaded();
        boolean isCacheExpired = AdCacheStore.isGlobalConfigExpired();
        if (!isConfigLoaded || isCacheExpired) {
            if (!isConfigLoaded) {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            } else {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            }

            if (!AdConfigManager.getInstance().isRequesting()) {
                AdConfigManager.getInstance().refreshConfig();
            } else {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            }
        }

        // 是否在关闭位置列表中
        GlobalConfigBean globalConfig = AdCacheStore.getGlobalConfig();
        List closeList = globalConfig != null ? globalConfig.closePositionList : null;
        String closeListInfo = StringCipher.decrypt("") +
                GlobalConfigBean.listToString(closeList);
        if (closeList != null && closeList.size() > 0
                && closeList.contains(adPosId)) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            if (adListener != null) {
                adListener.onAdFailed(StringCipher.decrypt(""));
            }
            return;
        }

        tracker.resetStartTime();

        if (isHighEcpmLoad()) {
            String tagInfo = StringCipher.decrypt("") + adPosId;
            CommonCachedExecutors.getInstance().execute(() -> postLoadResult());
            return;
        }

        if (isFallbackLoad()) {
            String tagInfo = StringCipher.decrypt("") + adPosId;
            CommonCachedExecutors.getInstance().execute(() -> postOnUiLoad());
            return;
        }

        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigBean cached = AdCacheStore.getPositionConfig(adPosId);
        String bizSessionId = StatisticsReporter.generateSessionId();

        if (isNormalLoad()) {
            StatisticsAdBean reqBean = new StatisticsAdBean();
            reqBean.setAdPosId(adPosId);
            reqBean.setSessionId(bizSessionId);
            StatisticsReporter.reportAdRequest(reqBean);

            if (cached != null) {
                vAdPosId = cached.getVAdPosId();
                adPositionType = cached.getAdPositionType();
                adPositionTypeName = cached.getAdPositionTypeName();
                tracker.bindPositionConfig(cached, bizSessionId);
                cacheKey = getCacheKey();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdWorkerManager.getInstance().tryRegister(vAdPosId, this)) {
                        String regLog = adPosId + " " + vAdPosId + StringCipher.decrypt("");
                        return;
                    }
                    String regLog = adPosId + " " + vAdPosId + StringCipher.decrypt("");
                }
            }

            if (!loading.compareAndSet(false, true)) {
                StringCipher.decrypt("");
                return;
            }

            if (!isStrategyEmpty()) {
                AdLoader current = getCurrentLoader();
                if (current != null && !current.isHasTransferShow()) {
                    StringCipher.decrypt("");
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
            }

            String logTag = getParams() != null ? getParams().getAdScene() : null;
            tracker.beginTrack(logTag);

            if (cached != null) {
                vAdPosId = cached.getVAdPosId();
                adPositionType = cached.getAdPositionType();
                adPositionTypeName = cached.getAdPositionTypeName();
                AdLoader match = selectLoader(cached);
                if (match != null) {
                    startBoundLoad(cached, match, bizSessionId);
                    AdConfigManager2.getInstance(context).requestPositionConfig(productId, adPosId, bizSessionId, null);
                    return;
                }
            }
        }

        if (isPendingLoaderLoad() && cached != null) {
            vAdPosId = cached.getVAdPosId();
            adPositionType = cached.getAdPositionType();
            adPositionTypeName = cached.getAdPositionTypeName();
            cacheKey = getCacheKey();
            if (pendingLoader != null) {
                bindPreloadLoader(cached, pendingLoader);
                String preloadLog = adPosId + " " + vAdPosId + StringCipher.decrypt("");
            }
            return;
        }

        if (isPushCacheSafe() && cached != null) {
            vAdPosId = cached.getVAdPosId();
            String posMapKey = getCacheKey();
            if (AdLoaderPool.getSharePoolCache().peekLoader(posMapKey) != null) {
                String noReqLog = adPosId + " " + vAdPosId + StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                return;
            }
        }

        String missLog = StringCipher.decrypt("") + adPosId + StringCipher.decrypt("");
        getStatsHolder(bizSessionId).setRequestStartTime(SystemClock.uptimeMillis());
        AdConfigManager2.getInstance(context).requestPositionConfig(productId, adPosId, bizSessionId, new LoadCallback(this, bizSessionId));
    }

    private static class LoadCallback implements LoadListener {
        private final String sessionId;
        private final AdWorker worker;

        public LoadCallback(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        private void failPosition(PositionConfigBean cfg) {
            worker.appendDebugLog(cfg.getAdPosName());
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(cfg.getAdPosName()
                        + StringCipher.decrypt(""));
            }
        }

        private void failWithMessage(String msg) {
            worker.appendDebugLog(msg);
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(msg);
            }
        }

        private void failLoad() {
            if (worker.isPushCacheLoad()) {
                String workerTag = worker.tag;
                StringCipher.decrypt("");
                worker.reportLoadStats(sessionId);
            }
            if (worker.adListener != null) {
                String reason = StringCipher.decrypt("") + worker.productId +
                        StringCipher.decrypt("") + worker.adPosId +
                        StringCipher.decrypt("");
                worker.adListener.onAdFailed(reason);
            }
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            if (worker == null || worker.isDestroyed()) {
                return;
            }
            long start = worker.getStatsHolder(sessionId).getRequestStartTime();

            if (errorCode == -2) {
                StringCipher.decrypt("");
                String detail2 = StringCipher.decrypt("") + worker.adPosId +
                        StringCipher.decrypt("") + errorCode + " " + errorMsg +
                        StringCipher.decrypt("");
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            } else {
                String detail = worker.adPosId + StringCipher.decrypt("") + errorCode + " " + errorMsg;
            }

            long duration = SystemClock.uptimeMillis() - start;
            String timeInfo = StringCipher.decrypt("") + worker.adPosId +
                    StringCipher.decrypt("") + duration;

            StatisticsAdBean stats = new StatisticsAdBean();
            stats.setTargetAdWorkerHashCode(worker.hashCode());
            stats.setSessionId(sessionId);
            stats.setAdPosId(worker.adPosId);
            stats.setStartRequestTime(start);
            if (worker.isHighEcpmLoad()) {
                stats.setFinishRequestTime(worker.finishTime);
            } else {
                stats.setFinishRequestTime(SystemClock.uptimeMillis());
            }

            if (worker.isPushCacheLoad()) {
                stats.setStgType(StringCipher.decrypt(""));
            } else if (worker.isHighEcpmLoad()) {
                stats.setStgType(StringCipher.decrypt(""));
            } else if (worker.isFallbackLoad()) {
                stats.setStgType(StringCipher.decrypt(""));
            } else if (worker.isPreloadLevel1()) {
                stats.setStgType(StringCipher.decrypt(""));
            } else if (worker.isPreloadLevel2()) {
                stats.setStgType(StringCipher.decrypt(""));
            } else {
                stats.setStgType(StringCipher.decrypt(""));
            }
            stats.setConfigResultCode(errorCode);
            stats.setConfigResultMessage(errorMsg);
            stats.setLoadMode(worker.getLoadModeName());

            if (worker.params != null) {
                stats.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }

            StatisticsReporter.reportAdResult(stats);
            com.xm.ark.statistics.StatisticsReporter.getInstance(worker.context).reportAdResult(3, worker.adPosId, "", "", errorMsg);

            ThreadUtils.runInUIThread(() -> failWithMessage(errorMsg));
        }

        @Override
        public void onSuccess(PositionConfigBean cfg) {
            if (worker == null || worker.isDestroyed()) {
                return;
            }

            worker.vAdPosId = cfg.getVAdPosId();
            worker.adPositionType = cfg.getAdPositionType();
            worker.adPositionTypeName = cfg.getAdPositionTypeName();
            worker.tracker.bindPositionConfig(cfg, sessionId);

            if (!worker.isHighEcpmLoad() && !worker.isFallbackLoad()) {
                worker.cacheKey = worker.getCacheKey();
            } else {
                worker.cacheKey = String.valueOf(cfg.getAdPositionType());
            }

            if (worker.isNormalLoad()) {
                if (!TextUtils.isEmpty(worker.vAdPosId)) {
                    if (AdWorkerManager.getInstance().tryRegister(worker.vAdPosId, worker)) {
                        String workerTag = worker.tag;
                        String successLog = StringCipher.decrypt("") + worker.adPosId +
                                StringCipher.decrypt("") + worker.vAdPosId +
                                StringCipher.decrypt("");
                        return;
                    }
                    String workerTag = worker.tag;
                    String failLog = StringCipher.decrypt("") + worker.adPosId +
                            StringCipher.decrypt("") + worker.vAdPosId +
                            StringCipher.decrypt("");
                }

                AdLoader preloaded = worker.selectLoader(cfg);
                if (preloaded != null) {
                    worker.startBoundLoad(cfg, preloaded, sessionId);
                    return;
                }
            }

            if (worker.isPendingLoaderLoad() && worker.pendingLoader != null) {
                worker.bindPreloadLoader(cfg, worker.pendingLoader);
                String workerTag = worker.tag;
                String preloadLog = worker.adPosId + " " + worker.vAdPosId + StringCipher.decrypt("");
                return;
            }

            if (worker.isPushCacheSafe() && AdLoaderPool.getSharePoolCache().peekLoader(worker.cacheKey) != null) {
                String workerTag = worker.tag;
                String noReqLog = worker.adPosId + " " + worker.vAdPosId +
                        StringCipher.decrypt("");
                if (worker.adListener != null) {
                    worker.adListener.onAdLoaded();
                }
                return;
            }

            int typeId = cfg.getAdPositionType();
            int firstInterval = AdConfigManager.getInstance().getPositionConfig(typeId).overTime;
            AdRequestStats stats = worker.getStatsHolder(sessionId);
            long start = stats.getRequestStartTime();

            if (cfg.isEmpty() && !TextUtils.isEmpty(cfg.getStgId())) {
                StatisticsAdBean emptyStats = StatisticsAdBean.makeCommonStatisticsAdBean(cfg);
                emptyStats.setTargetAdWorkerHashCode(worker.hashCode());
                StatisticsReporter.copyStatsFromBean(emptyStats, cfg);
                emptyStats.setSessionId(sessionId);
                emptyStats.setAdPosId(worker.adPosId);
                emptyStats.setStartRequestTime(SystemClock.uptimeMillis());

                if (worker.isPushCacheLoad()) {
                    emptyStats.setStgType(StringCipher.decrypt(""));
                } else if (worker.isHighEcpmLoad()) {
                    emptyStats.setStgType(StringCipher.decrypt(""));
                } else if (worker.isFallbackLoad()) {
                    emptyStats.setStgType(StringCipher.decrypt(""));
                } else if (worker.isPreloadLevel1()) {
                    emptyStats.setStgType(StringCipher.decrypt(""));
                } else if (worker.isPreloadLevel2()) {
                    emptyStats.setStgType(StringCipher.decrypt(""));
                } else {
                    emptyStats.setStgType(cfg.isCache() ?
                            StringCipher.decrypt("") :
                            StringCipher.decrypt(""));
                }

                emptyStats.setUseLocalStg(cfg.isCache());
                if (worker.isHighEcpmLoad()) {
                    emptyStats.setFinishRequestTime(worker.finishTime);
                } else {
                    emptyStats.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                emptyStats.setFinishRequestTime(SystemClock.uptimeMillis());
                emptyStats.setConfigResultCode(0);
                emptyStats.setStratifyBestWaiting(firstInterval);
                emptyStats.setLoadMode(worker.getLoadModeName());

                if (worker.params != null) {
                    emptyStats.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                StatisticsReporter.reportAdResult(emptyStats);

                String workerTag = worker.tag;
                String noFillLog = worker.adPosId + " " + worker.vAdPosId + StringCipher.decrypt("");
                ThreadUtils.runInUIThread(() -> failPosition(cfg));
                return;
            }

            long loadStart = SystemClock.uptimeMillis();
            stats.setLoadStartTime(loadStart);

            StatisticsAdBean result = StatisticsAdBean.makeCommonStatisticsAdBean(cfg);
            result.setSessionId(sessionId);
            result.setAdPosId(worker.adPosId);
            result.setStartRequestTime(loadStart);

            if (worker.isPushCacheLoad()) {
                result.setStgType(StringCipher.decrypt(""));
            } else if (worker.isHighEcpmLoad()) {
                result.setStgType(StringCipher.decrypt(""));
            } else if (worker.isFallbackLoad()) {
                result.setStgType(StringCipher.decrypt(""));
            } else if (worker.isPreloadLevel1()) {
                result.setStgType(StringCipher.decrypt(""));
            } else if (worker.isPreloadLevel2()) {
                result.setStgType(StringCipher.decrypt(""));
            } else {
                result.setStgType(cfg.isCache() ?
                        StringCipher.decrypt("") :
                        StringCipher.decrypt(""));
            }

            long bestWaiting = firstInterval;
            result.setStratifyBestWaiting(bestWaiting);
            result.setUseLocalStg(cfg.isCache());
            List<PositionConfigBean.PositionConfigItem> items = cfg.getAdConfig();
            if (items != null && items.size() > 0) {
                result.setPriority(String.valueOf(items.get(items.size() - 1).getPriorityS()));
            }
            result.setLoadMode(worker.getLoadModeName());

            if (worker.params != null) {
                result.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }
            StatisticsReporter.copyStatsFromBean(result, cfg);
            stats.setStatisticsAdBean(result);

            StatisticsAdBean output = StatisticsAdBean.makeCommonStatisticsAdBean(cfg);
            StatisticsReporter.copyStatsFromBean(output, cfg);
            output.setSessionId(sessionId);
            output.setTargetAdWorkerHashCode(worker.hashCode());
            output.setAdPosId(worker.adPosId);
            output.setStartRequestTime(start);

            if (worker.isPushCacheLoad()) {
                output.setStgType(StringCipher.decrypt(""));
            } else if (worker.isHighEcpmLoad()) {
                output.setStgType(StringCipher.decrypt(""));
            } else if (worker.isFallbackLoad()) {
                output.setStgType(StringCipher.decrypt(""));
            } else if (worker.isPreloadLevel1()) {
                output.setStgType(StringCipher.decrypt(""));
            } else if (worker.isPreloadLevel2()) {
                output.setStgType(StringCipher.decrypt(""));
            } else {
                output.setStgType(cfg.isCache() ?
                        StringCipher.decrypt("") :
                        StringCipher.decrypt(""));
            }

            output.setUseLocalStg(cfg.isCache());
            if (worker.isHighEcpmLoad()) {
                output.setFinishRequestTime(worker.finishTime);
            } else {
                output.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            output.setConfigResultCode(0);
            output.setStratifyBestWaiting(bestWaiting);
            output.setLoadMode(worker.getLoadModeName());

            if (worker.params != null) {
                output.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }

            StatisticsReporter.reportAdResult(output);
            worker.appendDebugLog(StringCipher.decrypt("") + worker.productId);
            worker.appendDebugLog(StringCipher.decrypt("") + worker.adPosId);
            worker.appendDebugLog(StringCipher.decrypt("") + cfg.getCpAdPosId());
            worker.appendDebugLog(StringCipher.decrypt("") + cfg.getVAdPosId());
            worker.appendDebugLog(StringCipher.decrypt("") + cfg.getAdPosName());
            worker.appendDebugLog(StringCipher.decrypt("") + cfg.getStgId());

            String queueTag = worker.tag;
            String queueLog = StringCipher.decrypt("") + worker.productId +
                    StringCipher.decrypt("") + worker.adPosId +
                    StringCipher.decrypt("");

            String vQueueTag = worker.tag;
            String vQueueLog = StringCipher.decrypt("") + worker.productId +
                    StringCipher.decrypt("") + worker.adPosId +
                    StringCipher.decrypt("") + cfg.getVAdPosId();

            worker.initStrategyTimer(sessionId, cfg);
            if (worker.strategy == null) {
                String failTag = worker.tag;
                String failLog = StringCipher.decrypt("") + worker.productId +
                        StringCipher.decrypt("") + worker.adPosId +
                        StringCipher.decrypt("");
                ThreadUtils.runInUIThread(() -> failLoad());
                return;
            }

            worker.reportStratifyType(sessionId);
            String loadTag = worker.tag;
            String loadLog = StringCipher.decrypt("") + worker.adPosId;

            worker.stopped = false;
            worker.strategy.startLoad();
            int depth = worker.getStrategyDepth();
            worker.mainHandler.removeCallbacksAndMessages(null);
            // 超时时长按策略组层数放大
            worker.mainHandler.postDelayed(worker::onRetryTimeout,
                    worker.strategy.getTimestamp() * depth);
        }
    }

    @Deprecated
    @Keep
    public void trackMPrepare() {
        if (AdSdkManager.isDebug()) {
            String msg = StringCipher.decrypt("");
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        String scene = params != null ? params.getAdScene() : null;
        tracker.startTrackLoad(scene);
    }

    @Keep
    public boolean isReady() {
        if (strategy != null) {
            return strategy.isLoadable();
        }
        return false;
    }

    @Keep
    public void trackMGet() {
        tracker.performLoad(getCurrentLoader(), getParams());
        if (loading.get()) {
            postShowFailed(new ErrorInfo(500, StringCipher.decrypt("")));
        }
    }

    public void setListener(IAdListener listener) {
        this.adListener = new AdEventListener(listener, listeners) {
            private void reportWorkerShown() {
                AdWorker.this.tracker.onAdLoaded(AdWorker.this, AdWorker.this.getCurrentLoader());
            }

            @Override
            public void onAdClosed() {
                AdWorker.this.adClosed = true;
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String msg) {
                String workerTag = AdWorker.this.tag;
                String failLog = AdWorker.this + StringCipher.decrypt("");
                AdWorker.this.cancelTimeout();
                if (StringCipher.decrypt("").equals(msg)) {
                    AdWorker.this.loadFailed = true;
                }
                super.onAdFailed(msg);
            }

            @Override
            public void onAdLoaded() {
                String workerTag = AdWorker.this.tag;
                String loadedLog = AdWorker.this + StringCipher.decrypt("");
                AdWorker.this.cancelTimeout();
                super.onAdLoaded();
                // 已销毁的worker和预加载、缓存预加载、高价池、底价池的worker把加载好的广告放回缓存池
                if (AdWorker.this.isDestroyed() || AdWorker.this.isPreload() || AdWorker.this.isCachePreload()
                        || AdWorker.this.isHighEcpmLoad() || AdWorker.this.isFallbackLoad()) {
                    AdLoader loadedLoader = AdWorker.this.getCurrentLoader();
                    if (loadedLoader != null && !loadedLoader.isHasTransferShow() && !loadedLoader.isCache()
                            && loadedLoader.getPriorityS() != 0) {
                        if (AdWorker.this.isHighEcpmLoad()) {
                            AdLoaderPool.getCacheManager().putLoader(AdWorker.this.cacheKey, loadedLoader);
                        } else if (AdWorker.this.isFallbackLoad()) {
                            AdLoaderPool.getLoaderCache().putLoader(AdWorker.this.cacheKey, loadedLoader);
                        } else {
                            AdLoaderPool.getSharePoolCache().putLoader(AdWorker.this.cacheKey, loadedLoader);
                        }
                    }
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo code) {
                AdWorker.this.postShowFailed(code);
                super.onAdShowFailed(code);
            }

            @Override
            public void onAdShowed() {
                ThreadUtils.runInUIThread(() -> reportWorkerShown());
                super.onAdShowed();
            }
        };
    }

    public Double getCachePlacementEcpm() {
        if (cachePlacementInfo == null) {
            return null;
        }
        return cachePlacementInfo.getPlacementEcpm();
    }

    public String getLoadModeName() {
        return Integer.toBinaryString(stateFlags);
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public IAdListener2 getAdListener() {
        return adListener;
    }

    public AdSessionInfo getStatisticsInfo() {
        return tracker.getStatistics();
    }

    public void fillStatsFromLoader(String key, AdLoader loader) {
        AdRequestStats stats = getStatsHolder(key);
        StatisticsAdBean src = loader.getStatisticsAdBean();
        StatisticsAdBean dst = stats.getStatisticsAdBean();
        if (dst != null) {
            dst.setCsjRequestId(src.getCsjRequestId());
            dst.setPlacementRequestId(src.getPlacementRequestId());
            dst.setSourceId(src.getSourceId());
            dst.setPlacementId(src.getPlacementId());
            dst.setAdEcpm(src.getAdEcpm());
            dst.setAdEcpmReveal(src.getTrueEcpm());
            dst.setOpenShare(src.isOpenShare());
        }
    }

    public ICacheOperate getCacheOperate() {
        if (cacheOperate != null) {
            return cacheOperate;
        }
        if (isHighEcpmLoad()) {
            this.cacheOperate = AdLoaderPool.createCacheTrace(cacheKey);
        } else if (isFallbackLoad()) {
            this.cacheOperate = AdLoaderPool.createLoaderCache(cacheKey);
        } else {
            this.cacheOperate = AdLoaderPool.createTracker(cacheKey);
        }
        return cacheOperate;
    }

    public Double getBidLimitEcpm() {
        if (highEcpmItem == null) {
            return null;
        }
        return highEcpmItem.bidLimitEcpm;
    }

    /**
     * 获取策略组层数
     *
     * @return
     */
    public int getStrategyDepth() {
        AdLoaderStratifyGroup stg = strategy;
        if (stg instanceof AdLoaderObserver) {
            stg = ((AdLoaderObserver) stg).getHeadGroup();
        }
        int i = 0;
        while (stg != null) {
            stg = stg.getParentGroup();
            i++;
        }
        return i;
    }

    public void cachePreloadLevel2() {
        this.resetStateFlags();
        this.addStateFlag(512);
        this.addStateFlag(32);
        dispatchLoad();
    }

    public void cachePreloadLevel1() {
        this.resetStateFlags();
        this.addStateFlag(256);
        this.addStateFlag(32);
        dispatchLoad();
    }

    public void preloadLevel2() {
        this.resetStateFlags();
        this.addStateFlag(512);
        this.addStateFlag(2);
        dispatchLoad();
    }

    public void preloadLevel1() {
        this.resetStateFlags();
        this.addStateFlag(256);
        this.addStateFlag(2);
        dispatchLoad();
    }

    public String getPositionTypeString() {
        return String.valueOf(adPositionType);
    }

    public String getPositionTypeString2() {
        return String.valueOf(adPositionType);
    }

    public String getPositionTypeString3() {
        return String.valueOf(adPositionType);
    }

    @Keep
    public void loadPushCacheSafe() {
        this.resetStateFlags();
        this.addStateFlag(2);
        this.addStateFlag(128);
        dispatchLoad();
    }

    public AdInfo2 getAdInfo() {
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }

    void addListenerInternal(IAdListener listener) {
        listeners.add(listener);
    }

    public String getRequestType(String key) {
        return getStatsHolder(key).getRequestType();
    }

    public int getRequestNum(String key) {
        return getStatsHolder(key).getRequestNum();
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void preload() {
        this.resetStateFlags();
        this.addStateFlag(2);
        dispatchLoad();
    }

    public void load() {
        String loadLog = this + StringCipher.decrypt("");
        resetStateFlags();
        addStateFlag(1);
        dispatchLoad();
    }

    public void cachePreload() {
        this.resetStateFlags();
        this.addStateFlag(32);
        dispatchLoad();
    }

    public void markFlag16() {
        addStateFlag(16);
    }

    public boolean isNormalLoad() {
        return hasStateFlag(1);
    }

    public boolean isPreload() {
        return hasStateFlag(2);
    }

    public boolean isPushCacheLoad() {
        return hasStateFlag(4);
    }

    public boolean isCachePlacementLoad() {
        return hasStateFlag(4);
    }

    public boolean isPendingLoaderLoad() {
        return hasStateFlag(8);
    }

    public boolean hasFlag16() {
        return hasStateFlag(16);
    }

    public boolean isCachePreload() {
        return hasStateFlag(32);
    }

    public boolean isHighEcpmLoad() {
        return hasStateFlag(64);
    }

    public boolean isPushCacheSafe() {
        return hasStateFlag(128);
    }

    public boolean isPreloadLevel1() {
        return hasStateFlag(256);
    }

    public boolean isPreloadLevel2() {
        return hasStateFlag(512);
    }

    public boolean isFallbackLoad() {
        return hasStateFlag(1024);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getSourceStatsTake(String sourceType) {
        return tracker.getStartTimeMillis(sourceType);
    }

    public boolean isDestroyed() {
        return uiShowing.get();
    }

    public void destroy() {
        ThreadUtils.runInUIThread(() -> releaseAd(), false);
    }

    public void incrementFillCount(String key) {
        AdRequestStats stats = getStatsHolder(key);
        stats.setFillCount(stats.getFillCount() + 1);
    }

    /**
     * 获取策略group中的loader
     *
     * @return
     */
    public AdLoader getCurrentLoader() {
        if (strategy != null) {
            return strategy.findReadyLoader(false);
        }
        return null;
    }

    public AdLoaderStratifyGroup getStrategy() {
        return strategy;
    }

    public void incrementRequestNum(String key) {
        AdRequestStats stats = getStatsHolder(key);
        stats.setRequestNum(stats.getRequestNum() + 1);
    }

    public void putLoaderToCache(String key, AdLoader cacheLoader) {
        getCacheOperate().putLoader(key, cacheLoader);
    }

    public void show(Activity activity, int method, AdWorkerParams showParams) {
        if (showParams != null) {
            this.params = showParams;
        }
        ThreadUtils.runInUIThread(() -> showAdInternal(activity, method));
    }

    public void show(Activity activity, int method) {
        show(activity, method, null);
    }

    public void show(Activity activity) {
        show(activity, -1, null);
    }

    public void pendingLoaderLoad(AdLoader adLoader) {
        this.resetStateFlags();
        this.addStateFlag(8);
        this.pendingLoader = adLoader;
        dispatchLoad();
    }

    public boolean isLoaderInStrategy(AdLoader loader) {
        if (strategy != null) {
            return strategy.hasLoader(loader);
        }
        return false;
    }

    public boolean isRequestDone(String key) {
        return getStatsHolder(key).isRequestDone();
    }

    public boolean isRequestAllowed(String key) {
        return getStatsHolder(key).isRequestAllowed();
    }

    /**
     * 获取实际使用的posId，有vAdPosId时优先使用
     *
     * @return
     */
    public String getCacheKey() {
        if (TextUtils.isEmpty(vAdPosId)) {
            return adPosId;
        } else {
            return vAdPosId;
        }
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    /** Whether the position's config lets it take ads from the pools. */
    public boolean isCacheEnabled() {
        PositionConfigBean cfg = AdCacheStore.getPositionConfig(adPosId);
        return cfg != null && cfg.isEnableCache();
    }

    /** The loader of the index-th waterfall item of the position's config, for the current request. */
    public AdLoader createLoader(String stgId, String positionId, int index) {
        PositionConfigBean cfg = AdCacheStore.getPositionConfig(positionId);
        if (cfg == null || cfg.getAdConfig() == null || index < 0 || index >= cfg.getAdConfig().size()) {
            return null;
        }
        return AdStrategyFactory.createLoader(this, context, strategy != null ? strategy.getSessionId() : null,
                request, cfg, cfg.getAdConfig().get(index));
    }

    public String getCurrentCacheKey() {
        return cacheKey;
    }

    public void highEcpmLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem,
                                  long startTime, long finishTime) {
        this.resetStateFlags();
        this.addStateFlag(64);
        this.highEcpmItem = highEcpmItem;
        this.highEcpmTimeout = startTime;
        this.finishTime = finishTime;
        dispatchLoad();
    }

    public void fallbackLoad(LoadResultHolder result) {
        this.resetStateFlags();
        this.loadResult = result;
        this.addStateFlag(1024);
        dispatchLoad();
    }

    /**
     * 是否已经绑定至展示业务方worker
     *
     * @return
     */
    public boolean isTargetAttached() {
        return attachedToTarget;
    }

    public void cachePlacementLoad(CachePlacementInfo info) {
        this.resetStateFlags();
        this.addStateFlag(4);
        this.cachePlacementInfo = info;
        dispatchLoad();
    }

    public void onAdClosedInternal() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loaderItem = getCurrentLoader();
        if (loaderItem != null) {
            destroyLoader(loaderItem);
        }
    }

    public boolean isStrategyEmpty() {
        AdLoaderStratifyGroup group = strategy;
        if (group == null) {
            return true;
        }
        while (group != null) {
            if (!group.isEmpty()) {
                return false;
            }
            group = group.getParentGroup();
        }
        return true;
    }

    public String appendDebugLog(String log) {
        if (!AdSdkManager.isDebug()) {
            return StringCipher.decrypt("");
        }
        if (debugLog == null) {
            this.debugLog = new StringBuilder("");
        }
        debugLog.append(log);
        debugLog.append("\n");
        return debugLog.toString();
    }

    public String getDebugLog() {
        if (debugLog == null) {
            this.debugLog = new StringBuilder("");
        }
        return debugLog.toString();
    }

    public AdLoader findLoaderInCache(String key, String factorCode, int bestEcpm) {
        return getCacheOperate().findLoader(key, factorCode, bestEcpm);
    }

    AdRequestStats getStatsHolder(String key) {
        AdRequestStats stats;
        if (statsMap.containsKey(key)) {
            stats = statsMap.get(key);
        } else {
            stats = new AdRequestStats();
            boolean allowed = AdConfigManager.getInstance().isRequestAllowed(adPosId);
            stats.setRequestAllowed(allowed);
            statsMap.put(key, stats);
        }
        return stats;
    }

    /**
     * 上报本次请求的加载统计
     */
    public synchronized void reportLoadStats(String key) {
        AdRequestStats holder = getStatsHolder(key);

        boolean requestDone = holder.isRequestDone();
        int fillCount = holder.getFillCount();
        int requestNum = holder.getRequestNum();
        String requestType = holder.getRequestType();

        StatisticsAdBean statisticsAdBean = holder.getStatisticsAdBean();
        statisticsAdBean.setMSessionId(tracker.getSessionId());

        if (!requestDone) {
            AdLoader adLoader = getCurrentLoader();

            long startRequestTime = statisticsAdBean.getStartRequestTime();
            long currentTime = SystemClock.uptimeMillis();
            if (adLoader != null) {
                String posLog = StringCipher.decrypt("") + adPosId;
                String loaderLog = StringCipher.decrypt("") + adLoader.getPositionId()
                        + StringCipher.decrypt("") + adLoader.getSceneAdId()
                        + StringCipher.decrypt("") + adLoader.getEcpmByProperty();
                if (adLoader.isAdCodeSharePoolCache() && !adLoader.getSessionId().equals(key)) {
                    StringCipher.decrypt("");
                    String sharePosLog = StringCipher.decrypt("") + adPosId;
                    StringCipher.decrypt("");
                } else {
                    statisticsAdBean = adLoader.getStatisticsAdBean();
                }
                fillPreloadType(statisticsAdBean, getStatisticsInfo());
                if (isPushCacheLoad()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                    statisticsAdBean.setCachePlacementId(cachePlacementInfo.getPlacementId());
                    statisticsAdBean.setCacheSourceId(cachePlacementInfo.getSourceId());
                    statisticsAdBean.setCachePlacementEcpm(cachePlacementInfo.getPlacementEcpm());
                    statisticsAdBean.setCachePlacementPriority(cachePlacementInfo.getPriority());
                    statisticsAdBean.setCurrentPlacementId(adLoader.getPositionId());
                    statisticsAdBean.setCurrentSourceId(adLoader.getSource().getSourceType());
                    statisticsAdBean.setCurrentPlacementEcpm(adLoader.getEcpm());
                    statisticsAdBean.setCurrentPlacementPriority(adLoader.getStatisticsAdBean().getPriority());
                    statisticsAdBean.setCacheTake(adLoader.getCacheTime() - cachePlacementInfo.getStartTime());
                } else if (isHighEcpmLoad()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                } else if (isFallbackLoad()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                } else if (isPreloadLevel1()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                } else if (isPreloadLevel2()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                }
                if (adLoader.getTargetWorker() != null) {
                    statisticsAdBean.setTargetAdWorkerHashCode(adLoader.getTargetWorker().hashCode());
                }
                statisticsAdBean.setFillCount(fillCount);
                statisticsAdBean.setUnitRequestNum(requestNum);
                statisticsAdBean.setUnitRequestType(requestType);

                statisticsAdBean.setOpenShare(adLoader.getStatisticsAdBean().isOpenShare());

                long startTime = holder.getLoadStartTime();
                long duration = currentTime - startTime;
                if (duration <= 0) {
                    duration = SystemClock.uptimeMillis() - startTime;
                }
                tracker.setLoadTime(duration);

                StringCipher.decrypt("");
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                String takeLog = StringCipher.decrypt("") + statisticsAdBean.getPlacementId()
                        + StringCipher.decrypt("") + duration;
                StringCipher.decrypt("");
                StringCipher.decrypt("");

                StatisticsReporter.reportRequestTake(statisticsAdBean, startTime, currentTime, duration);
                holder.setRequestDone(true);
                if (holder.isPendingRequest()) {
                    holder.setPendingRequest(false);
                    tracker.reportFailure(strategy);
                }

                StatisticsAdBean singleLoadStats = adLoader.getStatisticsAdBean();
                BidRecordManager.getInstance().notifyLoaded(true, singleLoadStats.getSessionId(),
                        adLoader.getSourceSessionId(), singleLoadStats.getAdPosId(), adLoader.getPositionId(),
                        adLoader.getPositionType(), singleLoadStats.getTrueEcpm(), singleLoadStats.getSourceId(), false, System.currentTimeMillis());
            } else {
                fillPreloadType(statisticsAdBean, getStatisticsInfo());
                if (isPushCacheLoad()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                } else if (isHighEcpmLoad()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                } else if (isFallbackLoad()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                } else if (isPreloadLevel1()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                } else if (isPreloadLevel2()) {
                    statisticsAdBean.setStgType(StringCipher.decrypt(""));
                }
                statisticsAdBean.setTargetAdWorkerHashCode(hashCode());
                statisticsAdBean.setFillCount(0);
                statisticsAdBean.setUnitRequestNum(requestNum);
                statisticsAdBean.setUnitRequestType(requestType);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportRequestTake(statisticsAdBean, startRequestTime, currentTime, statisticsAdBean.getAdRequestTake());

                StringCipher.decrypt("");
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                String takeLog = StringCipher.decrypt("") + adPosId
                        + StringCipher.decrypt("") + statisticsAdBean.getAdRequestTake();
                StringCipher.decrypt("");
                StringCipher.decrypt("");

                tracker.setLoadTime(statisticsAdBean.getAdRequestTake());
                holder.setRequestDone(true);
                if (holder.isPendingRequest()) {
                    holder.setPendingRequest(false);
                    tracker.reportFailure(strategy);
                }
            }
        } else {
            String posLog = StringCipher.decrypt("") + adPosId;
            StringCipher.decrypt("");
        }
        notifyCacheConsumed(cacheKey);
    }

    public void notifyCacheConsumed(String key) {
        ICacheOperate operate = getCacheOperate();
        if (isHighEcpmLoad()) {
            AdLoaderPool.getCacheManager().transferFrom(key, operate);
        } else if (isFallbackLoad()) {
            AdLoaderPool.getLoaderCache().transferFrom(key, operate);
        } else {
            AdLoaderPool.getSharePoolCache().transferFrom(key, operate);
        }
    }

    private void showAdInternal(Activity activity, int method) {
        if (isDestroyed()) {
            return;
        }
        if (strategy != null) {
            tracker.traceRequest(this, adPosId, strategy.getSessionId());
            StatisticsReporter.setAdSession(adPosId, strategy.getSessionId());
            strategy.showAd(activity, method);
        }
    }

    private void handleLoadResult() {
        StringCipher.decrypt("");
        if (loadResult != null && loadResult.getPositionConfig() != null) {
            String localSessionId = StatisticsReporter.generateSessionId();
            getStatsHolder(localSessionId).setRequestStartTime(SystemClock.uptimeMillis());
            if (loadResult.getPositionConfig().isSuccess()) {
                new LoadCallback(this, localSessionId).onSuccess(loadResult.getPositionConfig());
            } else {
                new LoadCallback(this, localSessionId).onFail(-1, loadResult.getPositionConfig().errorMsg);
            }
        } else if (adListener != null) {
            String errorMsg = StringCipher.decrypt("");
            adListener.onAdFailed(errorMsg);
        }
    }

    private void postOnUiLoad() {
        ThreadUtils.runInUIThread(() -> handleLoadResult());
    }

    private void handleCachedResult() {
        if (highEcpmItem != null) {
            String sessionId = StatisticsReporter.generateSessionId();
            getStatsHolder(sessionId).setRequestStartTime(highEcpmTimeout);
            if (highEcpmItem.isSuccess()) {
                new LoadCallback(this, sessionId).onSuccess(highEcpmItem);
            } else {
                new LoadCallback(this, sessionId).onFail(-1, highEcpmItem.errorMsg);
            }
        } else if (adListener != null) {
            adListener.onAdFailed(StringCipher.decrypt(""));
        }
    }

    private void initStrategyTimer(String sessionId, PositionConfigBean cfg) {
        if (cfg.getAdConfig() == null) {
            return;
        }

        if (strategy != null) {
            if (AdSdkManager.isDebug()) {
                AdLoader loadedAd = getCurrentLoader();
                if (loadedAd != null && !loadedAd.isHasTransferShow() && !adClosed) {
                    StringCipher.decrypt("");
                    StringCipher.decrypt("");
                    ToastUtils.showShort(StringCipher.decrypt(""));
                }
            }
            adClosed = false;
            strategy.clearListener();
        }

        long elapsed = SystemClock.uptimeMillis() - requestStartTime;
        boolean isPreload = isPreload() || isPushCacheLoad() || isCachePreload() || isHighEcpmLoad() || isFallbackLoad();

        AdStrategyFactory.StrategyBuilder builder = new AdStrategyFactory.StrategyBuilder();
        builder.sessionId = sessionId;
        builder.preloaded = isPreload;
        builder.context = context;
        builder.worker = this;
        builder.config = cfg;
        builder.request = request;
        builder.elapsedTime = elapsed;
        strategy = AdStrategyFactory.build(builder);
    }

    private void bindPreloadLoader(PositionConfigBean cfg, AdLoader preloadedLoader) {
        AdLoaderConfig cfg1 = new AdLoaderConfig();
        cfg1.setWorker(this);
        cfg1.setPositionId(adPosId);
        cfg1.setListener(adListener);
        cfg1.setContext(context);
        cfg1.setParams(params);
        cfg1.setStgId(cfg.getStgId());
        cfg1.setPositionType(cfg.getAdPositionType());
        cfg1.setPriority(preloadedLoader.getPriorityS() == 0 ? 0 : 1);
        cfg1.setSessionId(preloadedLoader.getSessionId());

        strategy = FallbackLoader.create(cfg1, preloadedLoader);

        appendDebugLog(StringCipher.decrypt("") + preloadedLoader.getSource().getSourceType());
        appendDebugLog(StringCipher.decrypt("") + preloadedLoader.getPriorityS());
        appendDebugLog(StringCipher.decrypt("") + preloadedLoader.getWeightL());
        appendDebugLog(StringCipher.decrypt(""));
        appendDebugLog(StringCipher.decrypt("") + preloadedLoader.getPositionId());
        strategy.startLoad();
    }

    private void reportStratifyType(String sessionId) {
        AdLoaderStratifyGroup group = strategy;
        boolean isObserver = group instanceof AdLoaderObserver;
        boolean hasSingle = false;
        boolean hasMultiple = false;
        while (group != null) {
            int size = group.countLoaders();
            if (size < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasMultiple) {
                hasMultiple = true;
            }
            if (hasSingle && hasMultiple) {
                break;
            }
            group = group.getParentGroup();
        }
        String type;
        if (hasMultiple) {
            if (isObserver) {
                type = StringCipher.decrypt("");
            } else {
                type = StringCipher.decrypt("");
            }
        } else {
            if (isObserver) {
                type = StringCipher.decrypt("");
            } else {
                type = StringCipher.decrypt("");
            }
        }
        getStatsHolder(sessionId).setStratifyType(type);
    }

    private void notifyShowFailed(ErrorInfo error) {
        tracker.onAdError(this, getCurrentLoader(), error);
    }

    private AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        if (second != null) {
            if (first == null || first.getEcpm() < second.getEcpm()) {
                return second;
            }
            return first;
        } else {
            return first;
        }
    }

    public AdLoader getBestCacheLoader(boolean isShowCache) {
        String posId = getCacheKey();
        String posIdOther = getPositionTypeString2();
        String posType = getPositionTypeString();
        String adScene = getPositionTypeString3();
        List<AdLoader> loaders = new ArrayList<>();
        if (isShowCache) {
            loaders.add(AdLoaderPool.getCacheManager().peekLoader(posIdOther));
        }
        loaders.add(AdLoaderPool.getCachePool().getSharedLoader(posType, getAdPosId(), getVAdPosId()));
        loaders.add(AdLoaderPool.getSharePoolCache().peekLoader(posId));
        PositionConfigBean cfg = AdCacheStore.getPositionConfig(adPosId);
        if (BottomAdPoolManager.getInstance().isSourceAllowed(adPosId, cfg)) {
            loaders.add(AdLoaderPool.getLoaderCache().peekLoader(adScene));
        }
        // 按照ecpm排序ecpm由大到小
        Collections.sort(loaders, (o1, o2) -> {
            double ecpm1 = -1;
            double ecpm2 = -1;
            if (o1 != null) {
                ecpm1 = o1.getEcpmByProperty();
            }
            if (o2 != null) {
                ecpm2 = o2.getEcpmByProperty();
            }
            if (o1 == o2) {
                return 0;
            } else if (ecpm1 == ecpm2) {
                return 1;
            } else {
                return ecpm1 > ecpm2 ? -1 : 1;
            }
        });
        return loaders.get(0);
    }
}
