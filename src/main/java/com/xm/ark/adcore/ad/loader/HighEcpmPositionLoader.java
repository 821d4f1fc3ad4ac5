package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.controller.AdConfigManager2;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.LoadErrorStat;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.StatisticsReporter;

/**
 * 高ecpm广告位加载器
 */
public final class HighEcpmPositionLoader {
    public static HighEcpmPositionLoader getInstance() {
        return HighEcpmPositionLoader.SingletonHolder.instance;
    }

    /**
     * 请求广告
     *
     * @param item configItem
     */
    private void requestAd(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        SceneAdRequest positionRequestBean = new SceneAdRequest(poolId);
        if (isLoading(positionType)) {
            StringBuilder builder = new StringBuilder();
            builder
                    .append(StringCipher.decrypt(""))
                    .append(positionType)
                    .append(StringCipher.decrypt(""))
                    .append(poolId);
            builder.toString();
            return;
        }

        AdWorker adWorker = new AdWorker(AdSdkManager.getAppContext(), positionRequestBean, null, new AdLoadListener() {
            @Override
            public void onAdFailed(String code) {
                StringCipher.decrypt("");
                StringBuilder builder = new StringBuilder();
                builder
                        .append(StringCipher.decrypt(""))
                        .append(poolId);
                builder.toString();
                unmarkLoading(positionType);
                scheduleRetry(positionType);
            }

            @Override
            public void onAdLoaded() {
                StringCipher.decrypt("");
                StringBuilder builder = new StringBuilder();
                builder
                        .append(StringCipher.decrypt(""))
                        .append(poolId);
                builder.toString();
                unmarkLoading(positionType);
                scheduleRetry(positionType);
            }
        });
        StringBuilder builder2 = new StringBuilder();
        builder2
                .append(StringCipher.decrypt(""))
                .append(poolId);
        builder2.toString();
        adWorker.highEcpmLoad(item, requestStartTime, requestEndTime);
        markLoading(positionType);
    }


    /**
     * 加载指定数量的广告位
     *
     * @param count 需要加载的数量，如果大于剩余数量则加载全部剩余
     */
    private void loadPendingItems(int count) {
        if (pendingItems == null || pendingItems.isEmpty()) {
            StringCipher.decrypt("");
            AdPreloader.getInstance().init();
            return;
        }

        int remainingPositions = count;

        // 去掉已经加载过的广告位
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> loadedPositionList = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            String bdAdPositionId = String.valueOf(item.getAdPositionType());

            boolean loaded = AdLoaderPool.getCacheManager().hasLoader(bdAdPositionId);
            if (loaded) {
                loadedPositionList.add(item);
            }
        }
        pendingItems.removeAll(loadedPositionList);
        // 如果没有需要待加载的广告位，直接返回
        if (pendingItems.isEmpty()) {
            StringCipher.decrypt("");
            AdPreloader.getInstance().init();
            return;
        }

        if (pendingItems.size() < remainingPositions) {
            remainingPositions = pendingItems.size();
        }

        for (int i = 0; i < remainingPositions; i++) {
            if (pendingItems.isEmpty()) {
                break;
            }
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem = pendingItems.get(0);
            loadPendingItem(configItem);
        }
    }

    public static int calculateRetryDelay(int retryNum) {
        return (int) ((Math.log((retryNum + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);
    }

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    private void loadPendingItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        if (isLoading(positionType)) {
            StringBuilder builder = new StringBuilder();
            builder
                    .append(StringCipher.decrypt(""))
                    .append(positionType)
                    .append(StringCipher.decrypt(""))
                    .append(poolId);
            builder.toString();
            pendingItems.remove(item);
            loadNextPending();
            return;
        }

        SceneAdRequest positionRequestBean = new SceneAdRequest(poolId);

        AdWorker adWorker = new AdWorker(AdSdkManager.getAppContext(), positionRequestBean, new AdWorkerParams(), new AdLoadListener() {
            @Override
            public void onAdFailed(String error) {
                StringCipher.decrypt("");
                StringBuilder builder = new StringBuilder();
                builder
                        .append(StringCipher.decrypt(""))
                        .append(positionType)
                        .append(StringCipher.decrypt(""))
                        .append(poolId);
                builder.toString();
                loadNextPending();
                unmarkLoading(positionType);
                List<PositionConfigBean.PositionConfigItem> configItemList = item.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfigItemList = item.getBidConfigs();
                if ((configItemList != null && !configItemList.isEmpty()) || (bidConfigItemList != null && !bidConfigItemList.isEmpty())) {
                    scheduleRetry(positionType);
                }
            }

            @Override
            public void onAdLoaded() {
                StringCipher.decrypt("");
                StringBuilder builder = new StringBuilder();
                builder
                        .append(StringCipher.decrypt(""))
                        .append(positionType)
                        .append(StringCipher.decrypt(""))
                        .append(poolId);
                builder.toString();
                loadNextPending();
                unmarkLoading(positionType);
                scheduleRetry(positionType);
            }
        });
        StringBuilder builder2 = new StringBuilder();
        builder2
                .append(StringCipher.decrypt(""))
                .append(positionType)
                .append(StringCipher.decrypt(""))
                .append(poolId);
        builder2.toString();
        adWorker.setTag(StringCipher.decrypt("") + poolId);
        adWorker.highEcpmLoad(item, requestStartTime, requestEndTime);
        pendingItems.remove(item);
        markLoading(positionType);
    }

    private void loadNextPending() {
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem nextItem = pendingItems.get(0);
            loadPendingItem(nextItem);
        } else {
            StringCipher.decrypt("");
            AdPreloader.getInstance().init();
        }
    }

    private long requestStartTime;
    private long requestEndTime;

    private void fetchConfig(ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdCacheStore.getHighEcpmPositionConfig();
        //判断是否使用策略缓存 时间间隔到了12个小时以上或缓存为空，则重新请求策略
        if (isConfigExpired(cachedConfig)) {
            AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(AdSdkManager.getAppContext());
            adConfigManager.getHighEcpmConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean data) {
                    lastSuccessTime = System.currentTimeMillis();
                    requestEndTime = System.currentTimeMillis();
                    BottomAdPoolManager.getInstance().updateConfig(data);
                    callback.onSuccess(collectItems(data));
                    AdCacheStore.saveHighEcpmPositionConfig(data);
                }

                @Override
                public void onFail(String msg) {
                    requestEndTime = System.currentTimeMillis();
                    LoadErrorStat loadErrorStat = new LoadErrorStat();
                    loadErrorStat.errorType = (StringCipher.decrypt(""));
                    loadErrorStat.errorMsg = (msg);
                    StatisticsReporter.report(loadErrorStat);
                    if (cachedConfig != null) {
                        BottomAdPoolManager.getInstance().updateConfig(cachedConfig);
                        callback.onSuccess(collectItems(cachedConfig));
                    } else {
                        callback.onFail(msg);
                    }
                }
            });
        } else {
            requestEndTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(cachedConfig);
            callback.onSuccess(collectItems(cachedConfig));
        }
    }

    /**
     * 上次成功获取到高价值广告位配置的时间
     */
    private long lastSuccessTime;

    private static final String logTag = StringCipher.decrypt("");

    public boolean isAllowedInPool(String positionId, PositionConfigBean configBean) {
        GlobalConfigBean globalConfigBean = AdCacheStore.getGlobalConfig();
        boolean result = true;
        if (configBean == null || globalConfigBean == null
                || globalConfigBean.highPoolConfigList == null
                || globalConfigBean.highPoolConfigList.size() == 0) {
            result = true;
            StringCipher.decrypt("");
            return result;
        }
        if (AdSdkManager.isDebug()) {
            StringBuilder strParams = new StringBuilder();
            strParams.append(StringCipher.decrypt(""));
            for (GlobalConfigBean.BasePoolConfig poolConfig : globalConfigBean.highPoolConfigList) {
                strParams.append(StringCipher.decrypt(""));
                strParams.append(poolConfig.adType);
                strParams.append(StringCipher.decrypt(""));
                if (poolConfig.positionIds != null) {
                    for (String posId : poolConfig.positionIds) {
                        strParams.append(posId);
                        strParams.append(StringCipher.decrypt(""));
                    }
                }
                strParams.append(StringCipher.decrypt(""));
            }
            strParams.toString();
        }
        int adPositionType = configBean.getAdPositionType();
        boolean matchType = false;
        for (GlobalConfigBean.BasePoolConfig poolConfig : globalConfigBean.highPoolConfigList) {
            if (adPositionType == poolConfig.adType) {
                matchType = true;
                if (poolConfig.positionIds != null && !poolConfig.positionIds.isEmpty()) {
                    result = !poolConfig.positionIds.contains(positionId);
                    StringBuilder message = new StringBuilder();
                    message.append(StringCipher.decrypt(""))
                            .append(positionId)
                            .append(StringCipher.decrypt(""))
                            .append(adPositionType)
                            .append(StringCipher.decrypt(""))
                            .append(result);
                    message.toString();
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append(StringCipher.decrypt(""))
                            .append(adPositionType)
                            .append(StringCipher.decrypt(""));
                    message.toString();
                }
                break;
            }
        }
        if (!matchType) {
            StringBuilder message = new StringBuilder();
            message.append(StringCipher.decrypt(""))
                    .append(adPositionType)
                    .append(StringCipher.decrypt(""));
            message.toString();
            result = true;
        }
        return result;
    }
    public boolean isConfigExpired(HighEcpmPositionConfigBean configBean) {
        //上次获取数据大于12小时，则需要从网络重新获取一次高ecpm配置
        //大于时间阀值
        boolean needNetWork = (System.currentTimeMillis() - lastSuccessTime > 43200000L);
        //缓存里本身为空
        needNetWork = (configBean == null || needNetWork);
        return needNetWork;
    }
    public void fetchConfigFromNetwork(ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        requestStartTime = System.currentTimeMillis();
        //读取缓存，请求失败时使用
        final HighEcpmPositionConfigBean cachedConfig = AdCacheStore.getHighEcpmPositionConfig();
        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance(AdSdkManager.getAppContext());
        adConfigManager.getHighEcpmConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean data) {
                lastSuccessTime = System.currentTimeMillis();
                requestEndTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().updateConfig(data);
                callback.onSuccess(collectItems(data));
                AdCacheStore.saveHighEcpmPositionConfig(data);
            }

            @Override
            public void onFail(String msg) {
                requestEndTime = System.currentTimeMillis();
                LoadErrorStat loadErrorStat = new LoadErrorStat();
                loadErrorStat.errorType = (StringCipher.decrypt(""));
                loadErrorStat.errorMsg = (msg);
                StatisticsReporter.report(loadErrorStat);
                if (cachedConfig != null) {
                    StringCipher.decrypt("");
                    StringBuilder builder2 = new StringBuilder();
                    builder2
                            .append(StringCipher.decrypt(""));
                    builder2.toString();
                    BottomAdPoolManager.getInstance().updateConfig(cachedConfig);
                    callback.onSuccess(collectItems(cachedConfig));
                } else {
                    StringCipher.decrypt("");
                    StringBuilder builder2 = new StringBuilder();
                    builder2
                            .append(StringCipher.decrypt(""));
                    builder2.toString();
                    callback.onFail(msg);
                }
            }
        });

    }

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean data) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();
        if (data.firstPoolConfigs != null && !data.firstPoolConfigs.isEmpty()) {
            list.addAll(data.firstPoolConfigs);
        }
        if (data.secondPoolConfigs != null && !data.secondPoolConfigs.isEmpty()) {
            list.addAll(data.secondPoolConfigs);
        }
        return list;
    }

    private final Set<String> loadingPositions = new HashSet<>();

    private final Map<String, Integer> retryCounts = new HashMap<>();
    private void setRetryCount(String positionId, int retryCount) {
        retryCounts.put(positionId, retryCount);
    }
    private int getRetryCount(String positionId) {
        if (retryCounts.containsKey(positionId)) {
            if (retryCounts.get(positionId) == null) {
                retryCounts.put(positionId, 0);
            }
        } else {
            retryCounts.put(positionId, 0);
        }
        return retryCounts.get(positionId);
    }

    private boolean isLoading(String positionType) {
        try {
            lock.readLock().lock();
            return loadingPositions.contains(positionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    private void markLoading(String positionType) {
        lock.writeLock().lock();
        try {
            loadingPositions.add(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void unmarkLoading(String positionType) {
        lock.writeLock().lock();
        try {
            loadingPositions.remove(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    public void loadPosition(String positionType) {
        if (!AdPreloader.getInstance().isPreloading()) {
            StringBuilder builder = new StringBuilder();
            builder
                    .append(StringCipher.decrypt(""))
                    .append(positionType)
                    .append(StringCipher.decrypt(""));
            builder.toString();
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder
                .append(StringCipher.decrypt(""))
                .append(positionType);
        builder.toString();

        fetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                if (list == null || list.isEmpty()) {
                    StringCipher.decrypt("");
                    StringBuilder builder2 = new StringBuilder();
                    builder2
                            .append(StringCipher.decrypt(""))
                            .append(positionType)
                            .append(StringCipher.decrypt(""));
                    builder2.toString();
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                    final String bdAdPositionId = item.getAdPositionType() + "";
                    if (positionType.equals(bdAdPositionId)) {
                        requestAd(item);
                        return;
                    }
                }
                StringCipher.decrypt("");
                StringBuilder builder2 = new StringBuilder();
                builder2
                        .append(StringCipher.decrypt(""))
                        .append(positionType)
                        .append(StringCipher.decrypt(""));
                builder2.toString();
            }

            @Override
            public void onFail(String msg) {
                StringCipher.decrypt("");
                StringBuilder builder2 = new StringBuilder();
                builder2
                        .append(StringCipher.decrypt(""))
                        .append(msg);
                builder2.toString();
            }
        });
    }

    public void loadPending(final int count) {
        StringCipher.decrypt("");
        // 获取配置
        fetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                // 更新待加载队列
                pendingItems = data;
                // 按顺序加载指定数量的广告位
                loadPendingItems(count);
            }

            @Override
            public void onFail(String msg) {
                StringCipher.decrypt("");
                StringBuilder builder2 = new StringBuilder();
                builder2
                        .append(StringCipher.decrypt(""))
                        .append(msg);
                builder2.toString();
            }
        });
    }

    private void scheduleRetry(String positionType) {
        if (AdLoaderPool.getCacheManager().hasLoader(positionType)) {
            return;
        }

        if (scheduledRetries.contains(positionType)) {
            StringBuilder builder3 = new StringBuilder();
            builder3
                    .append(StringCipher.decrypt(""))
                    .append(positionType)
                    .append(StringCipher.decrypt(""));
            builder3.toString();
            return;
        }

        if (retryCounts.containsKey(positionType)) {
            if (retryCounts.get(positionType) == null) {
                retryCounts.put(positionType, 0);
            }
        } else {
            retryCounts.put(positionType, 0);
        }
        int retryCount = getRetryCount(positionType);
        int delay = calculateRetryDelay(retryCount);

        StringBuilder builder = new StringBuilder();
        builder
                .append(StringCipher.decrypt(""))
                .append(positionType)
                .append(StringCipher.decrypt(""))
                .append(delay);
        builder.toString();

        ThreadUtils.runInUIThreadDelayed(() -> retryLoad(positionType, retryCount), delay);
        scheduledRetries.add(positionType);
    }

    private void retryLoad(String positionType, int retryCount) {
        scheduledRetries.remove(positionType);

        if (AdLoaderPool.getCacheManager().hasLoader(positionType)) {
            return;
        }
        setRetryCount(positionType, retryCount + 1);
        loadPosition(positionType);
    }

    private final Set<String> scheduledRetries = Collections.synchronizedSet(new HashSet<>());
    public void loadPositionById(String positionType) {
        StringBuilder message = new StringBuilder();
        message.append(StringCipher.decrypt(""))
                .append(positionType);
        message.toString();

        fetchConfigFromNetwork(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                if (list == null || list.isEmpty()) {
                    StringCipher.decrypt("");
                    StringBuilder builder2 = new StringBuilder();
                    builder2
                            .append(StringCipher.decrypt(""))
                            .append(positionType)
                            .append(StringCipher.decrypt(""));
                    builder2.toString();
                    return;
                }
                // 找到匹配的广告位配置并加载
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                    final String bdAdPositionId = item.getAdPositionType() + "";
                    if (positionType.equals(bdAdPositionId)) {
                        requestAd(item);
                        return;
                    }
                }
                StringCipher.decrypt("");
                StringBuilder builder2 = new StringBuilder();
                builder2
                        .append(StringCipher.decrypt(""))
                        .append(positionType)
                        .append(StringCipher.decrypt(""));
                builder2.toString();
            }

            @Override
            public void onFail(String msg) {
                StringCipher.decrypt("");
                StringBuilder builder2 = new StringBuilder();
                builder2
                        .append(StringCipher.decrypt(""))
                        .append(msg);
                builder2.toString();
            }
        });
    }

    public static class SingletonHolder {
        private static final HighEcpmPositionLoader instance = new HighEcpmPositionLoader();
    }
}
