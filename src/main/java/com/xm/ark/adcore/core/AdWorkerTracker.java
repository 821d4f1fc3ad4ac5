package com.xm.ark.adcore.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderObserver;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.FallbackLoader;
import com.xm.ark.adcore.ad.statistics.bean.AdRequestStats;
import com.xm.ark.adcore.ad.statistics.bean.AdSessionInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.SceneUtil;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatisticsReporter;

/**
 * 广告工作者的埋点跟踪工具，负责维护会话生命周期并触发对应的埋点上报。
 */
class AdWorkerTracker {

    public static final String TAG = StringCipher.decrypt("");

    private final String positionId;
    private final AdSessionInfo statistics;
    private final AtomicBoolean loading;
    private final AtomicBoolean loadStarted;
    private Long sessionStartTime;

    AdWorkerTracker(String adPositionId) {
        this.positionId = adPositionId;
        this.statistics = new AdSessionInfo();
        this.statistics.setPositionId(adPositionId);
        this.loading = new AtomicBoolean(false);
        this.loadStarted = new AtomicBoolean(false);
    }

    private void reportStats(AdLoaderStratifyGroup loader) {
        // 根据loader等级设置对应的状态码
        statistics.setLoaderCode(findFirstSuccessCode(loader));
        StringCipher.decrypt("");
        StatisticsReporter.reportLoadStats(statistics);
    }

    private int resolveErrorCode(AdLoaderStratifyGroup loader) {
        StringCipher.decrypt("");

        if (loader == null) {
            StringCipher.decrypt("");
            return -1;
        }

        // 首先检查当前节点是否需要获取子节点信息
        AdLoaderStratifyGroup currentNode = unwrapNode(loader);
        if (currentNode == null) {
            StringCipher.decrypt("");
            return -2;
        }

        int result = -1;
        do {
            String nodeMessage = StringCipher.decrypt("")
                    + currentNode.getAdType();

            boolean needParentNode = false;

            // 检查当前节点是否是兜底的
            if (currentNode.isFallback()) {
                String fallbackMessage = StringCipher.decrypt("")
                        + currentNode.getAdType();
                // 找到一个兜底的，直接返回
                break;
            } else if (currentNode.getBidRecordEnabled()) {
                needParentNode = true;
            } else {
                boolean checkAllProcessed = currentNode.checkAllProcessed();

                if (!checkAllProcessed) {
                    int adType = currentNode.getAdType();
                    String resultMessage = StringCipher.decrypt("")
                            + adType;
                    result = adType;
                    break;
                } else {
                    needParentNode = true;
                }
            }

            if (needParentNode) {
                currentNode = currentNode.getParentGroup();
                if (currentNode == null) {
                    break;
                }
            }
        } while (true);

        return result;
    }

    private String sceneOf(AdWorkerParams params) {
        return params != null ? params.getAdScene() : null;
    }

    private void startSession() {
        statistics.setSessionId(SceneUtil.newSessionId());
        String sessionMessage = StringCipher.decrypt("")
                + statistics.getSessionId();
        loading.set(true);
    }

    private void loadWithParams(AdLoader loader, AdWorkerParams params) {
        StringCipher.decrypt("");
        performLoad(loader, params);
    }

    private void finishWorkerStats(AdWorker worker) {
        boolean shouldReport = true;
        if (statistics.getCode() == 500) {
            String sessionKey = statistics.getRequestKey();
            if (!TextUtils.isEmpty(sessionKey)) {
                AdRequestStats stats = worker.getStatsHolder(sessionKey);
                if (!stats.isReported()) {
                    // 首次遇到该请求的500结果时只做标记，本次不上报
                    stats.setReported(true);
                    shouldReport = false;
                }
            }
        }
        int errorCode = resolveErrorCode(worker.getStrategy());
        statistics.setResultCode(errorCode);
        if (shouldReport) {
            loadStarted.set(false);
            loading.set(false);
            reportStats(worker.getStrategy());
        } else {
            StringCipher.decrypt("");
        }
    }

    private void startTrack(int stage, String scene) {
        SceneAdParams sceneAdParams = AdSdkManager.getSceneAdParams();
        if (sceneAdParams == null || !AdSdkManager.isSdkInitialized()) {
            return;
        }
        sceneAdParams.setEnableMTrack(true);
        boolean canTrackPersist = stage == 1 && TextUtils.isEmpty(statistics.getSessionId());
        if (canTrackPersist) {
            beginTrack(scene);
        }
    }

    private void prepareTrack(AdWorker worker) {
        boolean isLoading = loading.get();
        boolean startedLoad = loadStarted.get();
        if (isLoading && startedLoad) {
            return;
        }
        if (!isLoading) {
            StringCipher.decrypt("");
            startSession();
        } else {
            StringCipher.decrypt("");
        }
        loadWithParams(worker.getCurrentLoader(), worker.getParams());
    }

    /**
     * 解构节点，如果节点类型为0且是观察者类型，则返回内部节点
     */
    private AdLoaderStratifyGroup unwrapNode(AdLoaderStratifyGroup loader) {
        if (loader.getAdType() == 0 && loader instanceof AdLoaderObserver) {
            return ((AdLoaderObserver) loader).getInnerGroup();
        }
        return loader;
    }

    long getStartTimeMillis(String scene) {
        long now = sessionStartTime != null ? sessionStartTime : SystemClock.uptimeMillis();
        String startMessage = StringCipher.decrypt("") + positionId
                + StringCipher.decrypt("") + scene
                + StringCipher.decrypt("") + now;
        return now;
    }

    void markLoadStage() {
        statistics.setStage(1);
    }

    int findFirstSuccessCode(AdLoaderStratifyGroup loader) {
        StringCipher.decrypt("");

        if (loader == null) {
            StringCipher.decrypt("");
            return -1;
        }

        // 首先检查当前节点是否需要获取子节点信息
        AdLoaderStratifyGroup currentNode = unwrapNode(loader);
        if (currentNode == null) {
            StringCipher.decrypt("");
            return -2;
        }

        if (currentNode instanceof FallbackLoader) {
            StringCipher.decrypt("");
            return -1;
        }

        int result = -1;
        do {
            String nodeMessage = StringCipher.decrypt("")
                    + currentNode.getAdType();

            boolean needParentNode = false;

            // 检查当前节点是否获取到广告
            if (currentNode.getLoaded()) {
                int adType = currentNode.getAdType();
                result = adType;
                String loadedMessage = StringCipher.decrypt("")
                        + adType;
                break;
            } else if (currentNode.getParentGroup() == null && currentNode.getLoading()) {
                StringCipher.decrypt("");
                break;
            } else if (currentNode.isFallback()) {

                int adType = currentNode.getAdType();
                String fallbackMessage = StringCipher.decrypt("")
                        + adType;
                result = adType;
                break;
            } else {
                needParentNode = true;
            }

            if (needParentNode) {
                currentNode = currentNode.getParentGroup();
                if (currentNode == null) {
                    break;
                }
            }
        } while (true);

        return result;
    }

    String getSessionId() {
        return statistics.getSessionId();
    }

    void setLoadTime(long loadTime) {
        statistics.setLoadTime(loadTime);
    }

    void performLoad(AdLoader loader, AdWorkerParams params) {
        String scene = sceneOf(params);
        startTrack(1, scene);
        String sessionId = statistics.getSessionId();
        if (sessionId == null) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            return;
        }
        loadStarted.set(true);
        long uptimeMillis = SystemClock.uptimeMillis();
        statistics.setLoadStartTime(uptimeMillis);
        if (statistics.getRequestTime() == null) {
            statistics.setRequestTime(uptimeMillis);
        }
        long loadTime = statistics.getFinishTime() - statistics.getBeginTime();
        long cacheTime = statistics.getCacheTime();
        String timeMessage = StringCipher.decrypt("") + loadTime
                + StringCipher.decrypt("") + cacheTime;
        if (loader != null) {
            statistics.setLoaded(true);
            statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statistics.setEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            statistics.setLoaded(false);
        }
        String adScene = statistics.getAdScene();
        if (adScene == null) {
            statistics.setAdScene(statistics.getSceneName());
        }
        boolean switchedState = loading.compareAndSet(false, true);
        if (switchedState) {
            StringCipher.decrypt("");
            startSession();
        }
        StringCipher.decrypt("");
        StatisticsReporter.reportLoadSuccess(statistics);
    }

    void resetStartTime() {
        statistics.setLoadTime(0L);
        sessionStartTime = null;
    }

    void reportFailure(AdLoaderStratifyGroup loader) {
        StringCipher.decrypt("");
        reportStats(loader);
    }

    void traceRequest(AdWorker worker, String sceneName, String positionCode) {
        SceneAdParams sceneAdParams = AdSdkManager.getSceneAdParams();
        boolean traceEnabled = sceneAdParams.isEnableMTrack();
        if (!traceEnabled) {
            return;
        }
        prepareTrack(worker);
        if (sessionStartTime == null) {
            long start = SystemClock.uptimeMillis();
            String startMessage = StringCipher.decrypt("") + sceneName
                    + StringCipher.decrypt("") + positionCode
                    + StringCipher.decrypt("") + start;
            sessionStartTime = start;
        } else {
            String repeatMessage = StringCipher.decrypt("") + sceneName
                    + StringCipher.decrypt("") + positionCode
                    + StringCipher.decrypt("")
                    + SystemClock.uptimeMillis()
                    + StringCipher.decrypt("")
                    + sessionStartTime;
        }
    }

    void beginTrack(String sessionId) {
        SceneAdParams sceneAdParams = AdSdkManager.getSceneAdParams();
        boolean isTrackEnabled = sceneAdParams.isEnableMTrack();
        if (!isTrackEnabled) {
            StringCipher.decrypt("");
            return;
        }
        statistics.setBeginTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(sessionId)) {
            statistics.setRequestKey(sessionId);
        }
        statistics.setStage(-1);
        statistics.setAdScene(null);
        statistics.setRequestTime(null);
        StringCipher.decrypt("");
        startSession();
        StatisticsReporter.reportTrackStart(statistics);
    }

    void bindPositionConfig(PositionConfigBean positionConfigBean, String adBackUp) {
        statistics.setPositionId(positionId);
        statistics.setAdPosName(positionConfigBean.getAdPosName());
        statistics.setAdPositionType(positionConfigBean.getAdPositionType());
        statistics.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        statistics.setVAdPosId(positionConfigBean.getVAdPosId());
        statistics.setVadPosName(positionConfigBean.getVadPosName());
        statistics.setStgId(positionConfigBean.getStgId());
        statistics.setStgName(positionConfigBean.getStgName());
        statistics.setCrowdId(positionConfigBean.getCrowdId());
        statistics.setExtra(adBackUp);
        int priority = 0;
        if (positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0) {
            PositionConfigBean.PositionConfigItem lastAdConfig =
                    positionConfigBean.getAdConfig().get(positionConfigBean.getAdConfig().size() - 1);
            if (lastAdConfig != null) {
                priority = lastAdConfig.getPriorityS();
            }
        }
        statistics.setPriority(priority);
    }

    AdSessionInfo getStatistics() {
        return statistics;
    }

    void startTrackLoad(String scene) {
        startTrack(0, scene);
        StringCipher.decrypt("");
    }

    void onAdLoaded(AdWorker worker, AdLoader loader) {
        if (statistics.getSessionId() == null || !AdSdkManager.getSceneAdParams().isEnableMTrack()) {
            StringCipher.decrypt("");
            return;
        }
        if (loader != null) {
            statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statistics.setEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        }
        statistics.setSuccess(true);
        statistics.setStatus(0);
        statistics.setResponseCode(200);
        statistics.setMessage("");
        StringCipher.decrypt("");
        finishWorkerStats(worker);
    }

    void onAdError(AdWorker worker, AdLoader loader, ErrorInfo errorInfo) {
        if (statistics.getSessionId() == null || !AdSdkManager.getSceneAdParams().isEnableMTrack()) {
            StringCipher.decrypt("");
            return;
        }
        if (loader != null) {
            statistics.setEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statistics.setEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        }
        statistics.setSuccess(false);
        statistics.setErrorCode(errorInfo.getCode());
        statistics.setMessage(errorInfo.getMessage());
        StringCipher.decrypt("");
        finishWorkerStats(worker);
    }
}
