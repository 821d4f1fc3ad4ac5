package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.StatisticsReporter;

public abstract class AdLoaderStratifyGroup {
    /**
     * 应用上下文
     */
    protected final Context context;

    /**
     * 广告加载管理器
     */
    protected final AdWorker worker;

    /**
     * 位置ID
     */
    protected String positionId;

    /**
     * 广告类型
     */
    protected final int adType;

    /**
     * 广告分层策略ID
     */
    protected final String stratifyId;

    /**
     * 广告工作管理器key
     */
    protected final String workerKey;

    /**
     * 广告加载监听器
     */
    protected @Nullable
    IAdListener2 listener;

    /**
     * 父广告分层加载组
     */
    protected AdLoaderStratifyGroup parentGroup;

    protected boolean fallback;
    /**
     * 是否上报竞价加载记录
     */
    protected boolean bidRecordEnabled;
    /**
     * 广告工作参数
     */
    protected final AdWorkerParams workerParams;
    /**
     * 是否正在加载中
     */
    protected boolean loading;
    /**
     * 是否已加载
     */
    protected boolean loaded;
    protected boolean hasPendingLoad;
    /**
     * 当前组中的广告集合
     */
    protected List<AdLoader> loaders;

    protected long timestamp;

    public String groupKey;
    private final int groupType;
    protected boolean sortEnabled;
    protected StringBuffer logBuffer;
    public String logPrefix;
    protected AdLoader firstLoader;
    protected AdLoader lastLoader;

    public AdLoaderStratifyGroup(final AdLoaderConfig adLoaderConfig) {
        this.worker = adLoaderConfig.getWorker();
        this.positionId = adLoaderConfig.getPositionId();
        this.adType = adLoaderConfig.getPositionType();
        this.stratifyId = adLoaderConfig.getStratifyId();
        workerKey = adLoaderConfig.getSessionId();
        this.listener = adLoaderConfig.getListener();
        this.workerParams = adLoaderConfig.getWorkerParams();
        this.context = adLoaderConfig.getContext();
        groupType = adLoaderConfig.getGroupType();
        loading = false;
        groupKey = worker.getTag() + StringCipher.decode("");
        loaders = new ArrayList<>();
        sortEnabled = AdConfigManager.getInstance().isBidCacheEnabled();
        logBuffer = new StringBuffer();
    }

    protected abstract void onLoadFailedHandler(AdLoader adLoader);

    protected abstract void onLoadFailedCallback(AdLoader loader);

    private void onLoadFailed(AdLoader adLoader) {
        if (adLoader.hasCallBackADLoadORADFailed) {
            return;
        }
        adLoader.markParentHasProcess();
        adLoader.hasCallBackADLoadORADFailed = true;
        onLoadFailedCallback(adLoader);
        //统计竞价缓存广告是否加载成功
        if (bidRecordEnabled) {
            BidRecordManager.getInstance().notifyLoaded(
                    false,
                    adLoader.getStatisticsAdBean().getSessionId(),
                    adLoader.getSourceSessionId(),
                    adLoader.getStatisticsAdBean().getAdPosId(),
                    adLoader.getPositionId(),
                    adLoader.getPositionType(),
                    adLoader.getStatisticsAdBean().getTrueEcpm(),
                    adLoader.getStatisticsAdBean().getSourceId(),
                    false,
                    System.currentTimeMillis());
        }
    }

    protected AdLoader obtainLoader(boolean v) {
        return worker.getBestCacheLoader(v);
    }

    public boolean getBidRecordEnabled() {
        return bidRecordEnabled;
    }

    public void removeLoader(AdLoader adLoader, boolean releaseLoader) {
        logBuffer.append(StringCipher.decode("")).append(adLoader.getPositionId())
                .append(StringCipher.decode("")).append(adLoader.getWeightL())
                .append(StringCipher.decode(""));
        unlinkLoader(adLoader, releaseLoader);
    }

    /** The worker's request (session) the group loads for, which also keys its statistics. */
    public String getSessionId() {
        return workerKey;
    }

    public boolean hasLoader(AdLoader target) {
        for (AdLoader loader = firstLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader == target) {
                return true;
            }
        }
        return false;
    }

    /** A loader of the group loaded: the group weighs the result on the main thread, as it does a failure. */
    public void onLoadSucceeded(AdLoader adLoader) {
        postLoadFailedToUi(adLoader);
    }

    public boolean getLoaded() {
        return loaded;
    }

    protected AdLoader findNextLoader(AdLoader firstLoader, boolean isBid) {
        return AdLoaderSelector.pickLoader(stratifyId, worker, firstLoader, isBid);
    }

    private void unlinkLoader(AdLoader currentLoader, boolean isDestroy) {
        if (currentLoader == null) {
            return;
        }
        AdLoaderStratifyGroup group = currentLoader.getParentAdLoaderStratifyGroup();
        if (group == this) {
            AdLoader loader = firstLoader;
            if (currentLoader != loader) {
                for (; loader != null && loader != currentLoader; ) {
                    loader = loader.getNextLoader();
                }
                if (loader == firstLoader) {
                    loader = null;
                }
            }
            if (loader != null) {
                if (loader == firstLoader) {
                    firstLoader = loader.getNextLoader();
                } else if (loader == lastLoader) {
                    lastLoader = loader.getPreLoader();
                    if (loader.getPreLoader() != null) {
                        loader.getPreLoader().setNextLoader(null);
                    }
                } else {
                    if (loader.getPreLoader() != null) {
                        loader.getPreLoader().setNextLoader(loader.getNextLoader());
                    }
                    if (loader.getNextLoader() != null) {
                        loader.getNextLoader().setPreLoader(loader.getPreLoader());
                    }
                }
                loader.setPreLoader(null);
                loader.setNextLoader(null);
            }
            if (isDestroy) {
                currentLoader.disconnect();
            }
        } else if (group != null) {
            group.unlinkLoader(currentLoader, isDestroy);
        } else {
            if (currentLoader.getPreLoader() != null || currentLoader.getNextLoader() != null) {
                logBuffer.append(StringCipher.decode(""));
                logBuffer.append(StringCipher.decode(""));
            }
        }
    }

    protected void postLoadFailedToUi(AdLoader adLoader) {
        ThreadUtils.runInUIThread(() -> onLoadFailedInternal(adLoader), false);
    }

    private void onLoadFailedInternal(AdLoader adLoader) {
        if (adLoader.hasCallBackADLoadORADFailed) {
            return;
        }
        adLoader.markParentHasProcess();
        adLoader.hasCallBackADLoadORADFailed = true;
        onLoadFailedHandler(adLoader);
    }

    protected void postLoadFailedCallback(AdLoader adLoader) {
        ThreadUtils.runInUIThread(() -> onLoadFailed(adLoader), false);
    }

    public abstract AdLoader findReadyLoader(boolean consume);

    public abstract boolean isLoadable();

    public abstract void startLoad();

    public boolean getLoading() {
        return loading;
    }

    public AdWorker getWorker() {
        return worker;
    }

    public boolean checkAllProcessed() {
        AdLoader adLoader = firstLoader;
        Set<AdLoader> adLoaderSet = new HashSet<>();
        for (; adLoader != null; ) {
            if (!adLoader.isParentHasProcess()) {
                return false;
            }
            if (adLoaderSet.contains(adLoader)) {
                logBuffer.append(StringCipher.decode(""));
                appendPositionChain(firstLoader, adLoader);
                logBuffer.append(StringCipher.decode(""));
                AdLoader preLoader = adLoader.getPreLoader();
                if (preLoader != null) {
                    preLoader.setNextLoader(null);
                }
                StatisticsReporter.report(1, logBuffer.toString());
                break;
            }
            adLoaderSet.add(adLoader);
            adLoader = adLoader.getNextLoader();
        }
        return true;
    }

    public AdLoader pollLoader() {
        return findReadyLoader(true);
    }

    public int countLoaders() {
        int count = 0;
        AdLoader adLoader = firstLoader;
        for (; adLoader != null; ) {
            adLoader = adLoader.getNextLoader();
            count++;
        }
        return count;
    }

    public void destroyFirstLoader(boolean destroy) {
        AdLoader firstLoader = this.firstLoader;
        if (firstLoader == null) {
            return;
        }
        if (destroy) {
            firstLoader.destroy();
        }
        this.firstLoader = null;
    }

    protected void tryLoadNext() {
        if (parentGroup != null) {
            return;
        }
        if (checkAllProcessed()) {
            String s = logPrefix + StringCipher.decode("");
            loadNext();
        }
    }

    public boolean isHeadLoader(AdLoader adLoader) {
        AdLoader firstReadyLoader = findReadyLoader(false);
        return firstReadyLoader != null && firstReadyLoader == adLoader;
    }

    protected abstract void loadNext();

    protected AdLoader[] findLoaders(AdLoader head, boolean forAd) {
        return AdLoaderSelector.selectLoaders(stratifyId, worker, head, forAd, false);

    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * remove the passed loader from its group and disconnect it
     *
     * @param adLoader
     */
    public void discardLoader(AdLoader adLoader) {
        removeLoader(adLoader, true);
    }

    /**
     * insert ad loader to front
     * <p>
     *
     * @param target
     */
    public void insertLoader(AdLoader target) {
        logBuffer.append(StringCipher.decode(""))
                .append(target.getPositionId()).append(StringCipher.decode(""))
                .append(target.getWeightL()).append(StringCipher.decode(""));
        if (target == firstLoader) {
            return;
        }
        logBuffer.append(StringCipher.decode(""));
        removeLoader(target, false);
        if (firstLoader != null) {
            firstLoader.setPreLoader(target);
            target.setNextLoader(firstLoader);
            if (firstLoader.getNextLoader() == null) {
                lastLoader = firstLoader;
            }
        } else {
            target.setPreLoader(null);
            target.setNextLoader(null);
            lastLoader = target;
        }
        firstLoader = target;
        target.setParentAdLoaderStratifyGroup(this);
        target.setCurrentIndex(indexOfLoader(target));
    }

    public void appendLoader(AdLoader adLoader) {
        logBuffer.append(StringCipher.decode(""))
                .append(adLoader.getPositionId()).append(StringCipher.decode(""))
                .append(adLoader.getWeightL()).append(StringCipher.decode(""));
        if (firstLoader == null) {
            firstLoader = adLoader;
        } else {
            lastLoader.setNextLoader(adLoader);
            adLoader.setPreLoader(lastLoader);
        }
        lastLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
    }

    protected boolean tryReplaceLoader(AdLoader bundledLoader) {
        if (worker == null) {
            return false;
        }
        if (worker.isCacheEnabled() == false) {
            String s = logPrefix + StringCipher.decode("");
            return false;
        }
        AdLoader newLoader = AdLoaderPool.getCachePool().getLoader(worker.getPositionTypeString(), worker.getAdPosId(), worker.getVAdPosId());
        if (newLoader != null) {
            if (newLoader.getTargetWorker() == worker) {
                String s = logPrefix + StringCipher.decode("");
            } else {
                String s = logPrefix + StringCipher.decode("");
                if (bundledLoader == null) {
                    newLoader = AdLoaderPool.getCachePool().getSharedLoader(worker.getPositionTypeString(), worker.getAdPosId(), worker.getVAdPosId());
                    if (newLoader != null) {
                        String msg = logPrefix + StringCipher.decode("");
                        logBuffer.append(StringCipher.decode(""));
                        newLoader.toEntity(context, worker, workerParams, getSessionId(), listener);
                        resetWithLoader(newLoader);
                        fallback = true;
                        return true;
                    }
                } else {
                    if (bundledLoader.getEcpm() < newLoader.getEcpm()) {
                        String msg = logPrefix + StringCipher.decode("");
                        newLoader = AdLoaderPool.getCachePool().getSharedLoader(worker.getPositionTypeString(), worker.getAdPosId(), worker.getVAdPosId());
                        if (newLoader != null) {
                            logBuffer.append(StringCipher.decode(""));
                            discardLoader(bundledLoader);
                            recordLoader(workerKey, bundledLoader);
                            if (bundledLoader.getTargetWorker() != null) {
                                bundledLoader.getTargetWorker().putLoaderToCache(bundledLoader.getSessionId(), bundledLoader);
                            }
                            logBuffer.append(StringCipher.decode(""));
                            newLoader.toEntity(context, worker, workerParams, getSessionId(), listener);
                            resetWithLoader(newLoader);
                            return true;
                        }
                    }
                }
            }
        } else {
            String s = logPrefix + StringCipher.decode("");
            boolean allow = BottomAdPoolManager.getInstance().isSourceAllowed(worker.getAdPosId(), AdCacheStore.getPositionConfig(worker.getAdPosId()));
            if (bundledLoader == null && allow) {
                String s1 = logPrefix + StringCipher.decode("");
                newLoader = AdLoaderPool.getLoaderCache().getLoader(worker.getPositionTypeString3());
                if (newLoader != null) {
                    String s2 = logPrefix + StringCipher.decode("") + newLoader.getPositionId() + StringCipher.decode("") + newLoader.getEcpmByProperty();
                    logBuffer.append(StringCipher.decode(""));
                    newLoader.toEntity(context, worker, workerParams, getSessionId(), listener);
                    resetWithLoader(newLoader);
                    fallback = true;
                    return true;
                }
            } else {
                if (!allow) {
                    String s1 = StringCipher.decode("") + worker.getAdPosId() + StringCipher.decode("");
                }
            }
        }
        return false;
    }

    protected int indexOfLoader(AdLoader target) {
        AdLoader adLoader = firstLoader;
        if (adLoader == null) {
            return -1;
        }
        int index = 0;
        for (; adLoader != null; ) {
            if (adLoader == target) {
                return index;
            }
            adLoader = adLoader.getNextLoader();
            index++;
        }
        return index;
    }

    /**
     * 选择最合适的广告对象（跳过已转移展示或未加载成功的广告）
     * 比较规则：
     * ecpm（第一排序规则）：ecpm越高越优先
     * priority(第二排序规则)：在ecpm相同的条件下，priority值越高越优先
     * weight(第三排序规则)：在ecpm，priority都相同情况下，weight值越高越优先
     *
     * @param adLoaders 广告对象集合
     */
    protected AdLoader selectBestLoader(List<AdLoader> adLoaders) {
        AdLoader bestLoader = null;
        if (adLoaders == null || adLoaders.size() == 0) {
            return bestLoader;
        }
        for (AdLoader tmp : adLoaders) {
            if (tmp.isHasTransferShow()) {
                continue;
            }
            if (tmp.loadSucceed && (bestLoader == null
                    || bestLoader.getEcpm() < tmp.getEcpm()
                    || (bestLoader.getEcpm() == tmp.getEcpm()
                    && (bestLoader.getPriorityS() < tmp.getPriorityS()
                    || (bestLoader.getPriorityS() == tmp.getPriorityS()
                    && bestLoader.getWeightL() < tmp.getWeightL()))))) {
                bestLoader = tmp;
            }
        }
        return bestLoader;
    }

    public String getStratifyId() {
        return stratifyId;
    }

    public void clearListener() {
        this.listener = null;
        if (parentGroup != null) {
            this.parentGroup.clearListener();
        }
    }

    public boolean isFallback() {
        return fallback;
    }

    protected int compareLoaders(AdLoader a, AdLoader b) {
        if (a == null || b == null) {
            if (a != null && b == null) {
                return 1;
            }
            if (a == null && b != null) {
                return -1;
            } else {
                return 0;
            }
        }
        if (a.getEcpm() == b.getEcpm()) {
            if (a.getPriorityS() == b.getPriorityS()) {
                return a.getWeightL() > b.getWeightL() ? 1 : -1;
            }
            return a.getPriorityS() > b.getPriorityS() ? 1 : -1;
        } else {
            return a.getEcpm() > b.getEcpm() ? 1 : -1;
        }
    }

    protected AdLoader createLoader(String stratifyId, int index) {
        return worker.createLoader(stratifyId, positionId, index);
    }

    public void recordLoader(String cacheKey, AdLoader adLoader) {
        worker.fillStatsFromLoader(cacheKey, adLoader);
    }

    public boolean isEmpty() {
        return firstLoader == null;
    }

    public boolean isAllFailed() {
        for (AdLoader adLoader = firstLoader; adLoader != null; adLoader = adLoader.getNextLoader()) {
            if (!adLoader.mHasLoadResult) {
                return false;
            }
            if (adLoader.loadSucceed) {
                return false;
            }
        }
        return true;
    }

    protected boolean isPrecedingAllFailed(AdLoader adLoader) {
        AdLoader iterator = firstLoader;
        while (iterator != adLoader) {
            if (!iterator.mHasLoadResult) {
                return false;
            }
            if (iterator.loadSucceed) {
                return false;
            }
            iterator = iterator.getNextLoader();
            if (iterator == null || iterator.getWeightL() > adLoader.getWeightL()) {
                break;
            }
        }
        return true;
    }

    public void resetWithLoader(AdLoader adLoader) {
        logBuffer.append(StringCipher.decode(""));
        firstLoader = adLoader;
        lastLoader = adLoader;
        if (adLoader.getParentAdLoaderStratifyGroup() == null) {
            logBuffer.append(StringCipher.decode(""));
            discardLoader(adLoader);
            firstLoader = adLoader;
            lastLoader = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(this);
        }
    }

    private void appendPositionChain(AdLoader firstLoader, AdLoader lastLoader) {
        AdLoader iterator = firstLoader;
        while (iterator != null) {
            logBuffer.append(iterator.getPositionId());
            logBuffer.append(StringCipher.decode(""));
            iterator = iterator == lastLoader ? null : iterator.getNextLoader();
        }
    }

    public String getPositionId() {
        return positionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public abstract void showAd(Activity activityForAd, int maxWaitTime);

    protected void notifyShowFailed(ErrorInfo errorInfo) {
        final IAdListener2 loadListener = listener;
        if (loadListener == null) {
            return;
        }
        loadListener.onAdShowFailed(errorInfo);
    }

    protected void removeFromCache(AdLoader loader) {
        getWorker().incrementFillCount(workerKey);
    }

    public AdLoaderStratifyGroup getParentGroup() {
        return parentGroup;
    }

    public void setParentGroup(AdLoaderStratifyGroup parentGroup) {
        if (parentGroup.getClass() == this.getClass()) {
            this.parentGroup = parentGroup;
        } else {
            throw new IllegalArgumentException(StringCipher.decode(""));
        }
    }

    public int getAdType() {
        return adType;
    }
}
