package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.BottomAdPoolConfig;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.LoadResultHolder;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * description：底部动态广告池管理器，支持底部广告动态请求。
 */
public class BottomAdPoolManager {


    /**
     * 日志标签常量
     */
    private static final String TAG = StringCipher.decode("");

    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    /**
     * 当前使用的广告池配置对象，包含成功及错误配置
     */
    private BottomAdPoolConfig poolConfig;

    /**
     * 标记广告加载是否被暂停
     */
    private boolean paused = false;

    /**
     * 加载失败次数计数器
     */
    private final AtomicInteger failCount = new AtomicInteger(0);

    /**
     * 读写锁，保证loadCounts的线程安全
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 支持的广告位类型集合
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * 最大重试次数限制
     */
    private int retryLimit = 2;

    /**
     * 记录每个广告位ID的当前加载数量
     */
    private final Map<String, Integer> loadCounts = new HashMap<>();

    /**
     * 标记当前是否正在加载广告
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private BottomAdPoolManager() {
    }

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * 更新广告池配置，并重建positionTypes集合
     * @param config 高阶配置参数
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        if (config == null) {
            return;
        }

        poolConfig = new BottomAdPoolConfig(
                config.thirdPoolConfigs,  // 成功配置列表
                config.fourthPoolConfigs  // 错误配置列表
        );

        StringCipher.decode("");

        // 更新广告位类型缓存
        collectPositionTypes(poolConfig);

        for (Integer positionType : positionTypes) {
            int minCacheCount = getMinCacheCount(positionType);
            int localRetryLimit = minCacheCount + 2;
            retryLimit = Math.max(retryLimit, localRetryLimit);
        }
    }


    /**
     * 判断该渠道待加载得到广告位ID是否允许被展示
     */
    public boolean isSourceAllowed(String id, PositionConfigBean positionConfigBean) {
        GlobalConfigBean globalConfigBean = AdCacheStore.getGlobalConfig();
        if (positionConfigBean == null || globalConfigBean == null || globalConfigBean.basePoolConfigList == null || globalConfigBean.basePoolConfigList.size() == 0) {
            StringCipher.decode("");
            return true;
        }
        if (AdSdkManager.isDebug()) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringCipher.decode(""));
            for (GlobalConfigBean.BasePoolConfig item : globalConfigBean.basePoolConfigList) {
                logBuilder.append(StringCipher.decode(""))
                        .append(item.adType)
                        .append(StringCipher.decode(""));
                if (item.positionIds != null) {
                    for (String positionId : item.positionIds) {
                        logBuilder.append(positionId).append(StringCipher.decode(""));
                    }
                }
                logBuilder.append(StringCipher.decode(""));
            }
            String logMessage = logBuilder.toString();
        }

        int type = positionConfigBean.getAdPositionType();
        for (GlobalConfigBean.BasePoolConfig item : globalConfigBean.basePoolConfigList) {
            if (type == item.adType) {
                if (item.positionIds == null || item.positionIds.isEmpty()) {
                    String logMessage = StringCipher.decode("") + type + StringCipher.decode("");
                    return true;
                }
                boolean isAllowed = !item.positionIds.contains(id);
                String logMessage = StringCipher.decode("") + id + StringCipher.decode("") + type + StringCipher.decode("") + isAllowed;
                return isAllowed;
            }
        }
        String logMessage = StringCipher.decode("") + type + StringCipher.decode("");
        return true;
    }

    /**
     * 收集成功配置中的广告位类型
     */
    private void collectPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successList = config.successItems;

        positionTypes.clear();

        if (successList != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : successList) {
                int type = item.getAdPositionType();
                positionTypes.add(type);
                String logMessage = StringCipher.decode("") + type;
            }
        }
    }

    /**
     * 启动底部广告加载流程，先检查配置，再选择加载第一个配置项
     */
    public void loadBottomAds() {
        if (poolConfig == null) {
            StringCipher.decode("");
            return;
        }
        if (isLoading()) {
            StringCipher.decode("");
            return;
        }

        if (isPaused()) {
            StringCipher.decode("");
            return;
        }

        List<BottomAdPoolConfig.BottomAdPoolConfigItem> itemList = buildItemList(poolConfig);
        if (!itemList.isEmpty()) {
            loadItems(itemList);
        } else {
            StringCipher.decode("");
        }
    }

    public void refreshAndLoad() {
        // 调用去刷新高阶配置
        if (shouldRequestHighEcpm()) {
            StringCipher.decode("");
            HighEcpmPositionLoader.getInstance().fetchConfigFromNetwork(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                    // 成功后直接调用 loadBottomAds()
                    loadBottomAds();
                }

                @Override
                public void onFail(String msg) {
                    // 失败也继续执行 loadBottomAds()
                    loadBottomAds();
                }
            });
        } else {
            loadBottomAds();
        }
    }


    /**
     * 构建待加载列表，将成功配置和错误配置合并
     * 加载时优先级：成功配置 > 错误配置
     * 如果成功配置或错误配置列表为空，则会被自动跳过
     * 示例：
     * 成功配置列表：[A1, A2]
     * 错误配置列表：[E1, E2]
     * 合并列表：[A1, A2, E1, E2]
     *
     * @param config 广告池配置对象
     * @return 合并后的待加载配置项列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> buildItemList(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> itemList = new LinkedList<>();

        if (config.successItems != null && !config.successItems.isEmpty()) {
            itemList.addAll(config.successItems);
        }
        if (config.errorItems != null && !config.errorItems.isEmpty()) {
            itemList.addAll(config.errorItems);
        }

        return itemList;
    }

    /**
     * 判断是否正在加载广告
     */
    private boolean isLoading() {
        return loading.get();
    }

    /**
     * 判断加载流程是否处于暂停状态
     */
    private boolean isPaused() {
        return paused;
    }

    /**
     * 暂停加载操作并在指定时间后自动恢复
     */
    private void pauseWithDelay(long delayMillis) {
        paused = true;
        ThreadUtils.runInUIThreadDelayed(this::resume, delayMillis);
        String logMessage = StringCipher.decode("") + (delayMillis / 1000) + StringCipher.decode("");
    }

    /**
     * 恢复加载操作
     */
    private void resume() {
        paused = false;
        StringCipher.decode("");
        refreshAndLoad();
    }

    /**
     * 加载广告列表，递归加载第一个配置项，加载完成后从列表移除
     */
    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            loading.set(false);
            StringCipher.decode("");
            checkPoolsNeedLoad();
            return;
        }

        loading.set(true);
        loadFirstItem(itemList);
    }

    /**
     * 加载列表中的第一个配置项，判断是否满足加载条件
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> itemList) {
        BottomAdPoolConfig.BottomAdPoolConfigItem item = itemList.get(0);
        int adPositionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        String logMessage = StringCipher.decode("") + adPoolId + StringCipher.decode("") + adPositionType;

        String positionId = String.valueOf(adPositionType);

        boolean needLoad = isLoadNeeded(adPositionType);

        // 如果无需加载或者已有足够广告，跳过当前项
        if (!needLoad || hasEnoughAds(positionId, adPositionType)) {
            String skipReason = !needLoad ? StringCipher.decode("") : StringCipher.decode("");
            String skipLog = StringCipher.decode("") + skipReason + StringCipher.decode("") + adPoolId + StringCipher.decode("") + adPositionType;

            itemList.remove(item);
            loadItems(itemList);
            return;
        }

        // 记录加载次数，避免重复加载
        incrementCount(positionId);

        SceneAdRequest request = new SceneAdRequest(adPoolId);

        AdWorker worker = new AdWorker(AdSdkManager.getAppContext(), request, new AdWorkerParams(), new AdLoadListener() {
            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                // 加载失败，减少计数
                decrementCount(positionId);
                StringCipher.decode("");
                String failLog = StringCipher.decode("") + adPoolId + StringCipher.decode("") + adPositionType;
                loadItems(itemList);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // 加载成功，减少计数
                decrementCount(positionId);
                StringCipher.decode("");
                String successLog = StringCipher.decode("") + adPoolId + StringCipher.decode("") + adPositionType;
                loadItems(itemList);
            }
        });
        worker.fallbackLoad(new LoadResultHolder(item));
        itemList.remove(item);

        String loadStartLog = StringCipher.decode("") + adPoolId + StringCipher.decode("") + adPositionType;
    }

    /**
     * 获取某广告位当前的缓存广告数量
     */
    private int getCachedCount(int adPositionType) {
        return AdLoaderPool.getLoaderCache().getShowCount(String.valueOf(adPositionType), false);
    }

    /**
     * 检查某广告位是否有足够的广告缓存
     */
    private boolean hasEnoughAds(String positionId, int adPositionType) {
        try {
            lock.readLock().lock();
            int currentCount = loadCounts.getOrDefault(positionId, 0);
            int minCache = getMinCacheCount(adPositionType);
            return currentCount >= minCache;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 判断某广告位当前缓存是否不足，需加载补充
     */
    private boolean isLoadNeeded(int adPositionType) {
        int current = getCachedCount(adPositionType);
        int target = getMinCacheCount(adPositionType);
        boolean needLoad = current < target;
        String logMessage = StringCipher.decode("") + adPositionType + StringCipher.decode("") + current + StringCipher.decode("") + target + StringCipher.decode("") + needLoad;
        return needLoad;
    }

    /**
     * 获取某广告位的最小缓存广告数量
     */
    private int getMinCacheCount(int adPositionType) {
        if (this.poolConfig != null && this.poolConfig.successItems != null) {
            Iterator iterator = this.poolConfig.successItems.iterator();

            while (iterator.hasNext()) {
                BottomAdPoolConfig.SuccessPositionConfigItem item = (BottomAdPoolConfig.SuccessPositionConfigItem) iterator.next();
                if (adPositionType == item.getAdPositionType()) {
                    int minCache = item.minCacheAdCount;
                    String logMessage = StringCipher.decode("") + adPositionType + StringCipher.decode("") + minCache;
                    return minCache;
                }
            }
        }

        if (this.poolConfig != null && this.poolConfig.errorItems != null) {
            Iterator iterator = this.poolConfig.errorItems.iterator();

            while (iterator.hasNext()) {
                BottomAdPoolConfig.ErrorPositionConfigItem item = (BottomAdPoolConfig.ErrorPositionConfigItem) iterator.next();
                if (adPositionType == item.getAdPositionType()) {
                    String logMessage = StringCipher.decode("") + item.getAdPoolId() + StringCipher.decode("") + item.errorMsg + StringCipher.decode("");
                    return 0;
                }
            }
        }

        String logMessage = StringCipher.decode("") + adPositionType + StringCipher.decode("");
        return 0;
    }

    /**
     * 检查所有广告位类型缓存状态，决定是否继续加载
     */
    private void checkPoolsNeedLoad() {
        StringCipher.decode("");
        boolean needLoad = false;
        for (Integer adPositionType : positionTypes) {
            if (isLoadNeeded(adPositionType)) {
                needLoad = true;
            }
        }
        if (needLoad) {
            scheduleRetry();
        } else {
            StringCipher.decode("");
            failCount.set(0);
        }
    }

    /**
     * 调度失败重试，失败次数达到上限时暂停重试，重置失败计数
     */
    private void scheduleRetry() {
        int currentFail = failCount.incrementAndGet();

        if (currentFail >= retryLimit) {
            String logMessage = StringCipher.decode("") + retryLimit + StringCipher.decode("");
            failCount.set(0);
        } else {
            // 暂停30s后重试
            pauseWithDelay(30000);
            String logMessage = StringCipher.decode("") + currentFail + StringCipher.decode("") + retryLimit;
        }
    }

    /**
     * 更新某广告位的加载计数，加1并写锁保护
     */
    private void incrementCount(String positionId) {
        lock.writeLock().lock();
        try {
            Integer currentCount = loadCounts.get(positionId);
            int newCount = currentCount != null ? currentCount + 1 : 1;
            loadCounts.put(positionId, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 减少某广告位的加载计数，保证最小为0
     */
    private void decrementCount(String positionId) {
        lock.writeLock().lock();
        try {
            int newCount = Math.max(0, loadCounts.get(positionId) - 1);
            loadCounts.put(positionId, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 判断当前是否需要向远端拉取并刷新本地的高 eCPM 广告位配置
     *
     * @return 如果应当请求远端配置，返回 {@code true}；否则 {@code false}
     */
    private boolean shouldRequestHighEcpm() {
        HighEcpmPositionConfigBean highEcpmPositionConfig = AdCacheStore.getHighEcpmPositionConfig();
        return HighEcpmPositionLoader.getInstance().isConfigExpired(highEcpmPositionConfig);

    }
}
