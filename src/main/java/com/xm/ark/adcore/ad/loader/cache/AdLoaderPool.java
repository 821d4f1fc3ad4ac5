package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdConfigDispatcher;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.LoaderTransferLogger;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.step_obraren.StringCipher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.StatisticsReporter;

/**
 * 广告对象池
 */

public abstract class AdLoaderPool {

    /**
     * 缓存池 广告对象
     */
    protected final Map<String, NavigableSet<CacheEntry>> poolsByKey = new ConcurrentHashMap<>();

    protected String poolTag = StringCipher.decrypt("");

    protected void onPoolEmpty() {
    }

    protected boolean isCacheEnabled() {
        return AdConfigManager.getInstance().isBidCacheEnabled();
    }

    protected void evictExpired(NavigableSet<CacheEntry> entries) {
        if (entries == null) {
            return;
        }
        boolean removed = false;
        for (CacheEntry entry : entries) {
            AdLoader adLoader = entry.loader;
            //广告过期 Expired
            if (entry.isExpired()) {
                boolean r = entries.remove(entry);
                StringCipher.decrypt("");
                StringBuilder message = new StringBuilder();
                message.append(StringCipher.decrypt("")).append(adLoader.getSceneAdId()).append(StringCipher.decrypt("")).append(adLoader.getPositionId()).append(StringCipher.decrypt("")).append(adLoader.getEcpmByProperty());
                message.append(StringCipher.decrypt("")).append(r);
                if (r) {
                    removed = true;
                    CacheEntry bestAlternative = findBestAlternative(entry);
                    AdLoader nextBest = bestAlternative != null ? bestAlternative.loader : null;
                    logCacheTransfer(entry.loader, nextBest);
                    reportCacheEvent(adLoader, 1);
                }
            } else if (adLoader.isHasTransferShow()) {//已经展示过的广告
                if (entries.remove(entry)) {
                    removed = true;
                    reportCacheEvent(adLoader, 2);
                }
            }
        }
        if (removed && entries.size() == 0) {
            onPoolEmpty();
        }
    }

    /**
     * 上报缓存广告被移出缓存池的原因（1：过期，2：已展示）
     */
    private void reportCacheEvent(AdLoader loader, int reason) {
        if (loader == null) {
            return;
        }
        StatisticsAdBean statisticsAdBean = loader.getStatisticsAdBean();
        String poolKey;
        if (loader.getTargetWorker() != null) {
            poolKey = loader.getTargetWorker().getCurrentCacheKey();
        } else {
            poolKey = null;
        }
        if (!TextUtils.isEmpty(poolKey)) {
            statisticsAdBean.setCachePoolStrWhenAdShow(describePool(poolKey));
        }
        StatisticsReporter.reportCacheState(statisticsAdBean, poolKey, reason, loader.getPositionId());
    }

    /**
     * 从缓存池 拿出广告对象
     */
    protected AdLoader getCachedLoader(String positionId) {
        return acquireLoader(positionId, false);
    }

    /**
     * 从缓存池 拿出广告对象
     */
    protected AdLoader peekLoader(String positionId, boolean isSharePool, @Nullable AdLoader currentLoader, boolean filterSharePool) {
        return acquireLoaderInternal(positionId, isSharePool, null, null, currentLoader, filterSharePool);
    }

    protected boolean hasCachedLoader(String positionId) {
        return hasLoader(positionId, null, null, !isCacheEnabled());
    }

    /**
     * 根据场景ID和广告位ID查找缓存池中是否存在匹配的广告
     *
     * @param positionId 广告位ID
     * @param sceneAdId 场景ID
     * @param adPosId 广告位ID
     * @return true: 存在匹配的缓存广告; false: 不存在匹配的缓存广告
     */
    protected boolean hasMatchingLoader(String positionId, String sceneAdId, String adPosId) {
        return hasLoader(positionId, sceneAdId, adPosId, !isCacheEnabled());
    }

    /**
     * 缓存池中是否存在可用的广告对象
     *
     * @param includeZeroPriority 是否把优先级为0的广告也算在内
     */
    protected boolean hasLoader(String positionId, String sceneAdId, String adPosId, boolean includeZeroPriority) {
        if (positionId == null) {
            return false;
        }
        if (poolsByKey.containsKey(positionId)) {
            NavigableSet<CacheEntry> entries = poolsByKey.get(positionId);
            if (entries != null && !entries.isEmpty()) {
                evictExpired(entries);
            }
            if (entries != null && !entries.isEmpty()) {
                if (positionId.startsWith(StringCipher.decrypt(""))
                        && AdConfigManager.getInstance().isUnusedSharePoolPosition(sceneAdId)) {
                    // 共享池场景下只认场景ID或广告位ID匹配的广告
                    for (CacheEntry entry : entries) {
                        AdLoader adLoader = entry.loader;
                        if (!includeZeroPriority && adLoader.getPriorityS() == 0) {
                            continue;
                        }
                        if ((!TextUtils.isEmpty(adLoader.getSceneAdId()) && adLoader.getSceneAdId().equals(sceneAdId))
                                || (!TextUtils.isEmpty(adLoader.getAdPosId()) && adLoader.getAdPosId().equals(adPosId))) {
                            return true;
                        }
                    }
                } else {
                    if (includeZeroPriority) {
                        return true;
                    }
                    for (CacheEntry entry : entries) {
                        if (entry.loader.getPriorityS() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected int countLoaders(String positionId, boolean includePriority) {
        if (positionId == null) {
            return 0;
        }
        if (poolsByKey.containsKey(positionId)) {
            NavigableSet<CacheEntry> entries = poolsByKey.get(positionId);
            if (entries != null && !entries.isEmpty()) {
                evictExpired(entries);
            }
            List<CacheEntry> items = new ArrayList<>();
            if (entries != null) {
                for (CacheEntry entry : entries) {
                    AdLoader adLoader = entry.loader;
                    if (adLoader == null) {
                        continue;
                    }
                    if (includePriority) {
                        items.add(entry);
                    } else if (adLoader.getPriorityS() != 0) {
                        items.add(entry);
                    }
                }
            }
            return items.size();
        }
        return 0;
    }

    protected AdLoader[] pollLoaders(String positionId, boolean preferBid, @Nullable String sceneAdId, @Nullable String adPosId, @Nullable AdLoader currentLoader, boolean filterSharePool) {
        AdLoader[] loaders = new AdLoader[2];
        if (!poolsByKey.containsKey(positionId)) {
            return loaders;
        }

        CacheEntry bestEntry = null;
        int count = 0;
        NavigableSet<CacheEntry> sortedSet = poolsByKey.get(positionId);
        if (sortedSet != null && !sortedSet.isEmpty()) {
            evictExpired(sortedSet);
        }

        if (sortedSet == null || sortedSet.isEmpty()) {
            return loaders;
        }
        Iterator<CacheEntry> iterator = sortedSet.iterator();
        StringCipher.decrypt("");

        while (iterator.hasNext() && count < 2) {
            String indexMessage = StringCipher.decrypt("") + count;

            CacheEntry entry = iterator.next();
            AdLoader template = entry.loader;
            //Expired 广告对象是否过期
            if (entry.isExpired()) {
                if (AdSdkManager.isDebug()) {
                    if (preferBid) {
                        new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                    } else {
                        new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                    }
                }
                //移除
                iterator.remove();
                //提醒 外部有广告过期了
                logCacheTransfer(template, null);
            } else {
                if (template.isHasTransferShow()) {   // 已经展示过的广告
                    if (AdSdkManager.isDebug()) {
                        if (preferBid) {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        } else {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        }
                    }
                    iterator.remove();
                } else {
                    if (filterSharePool && AdConfigDispatcher.isDispatchBlocked(template)) {
                        String blockedMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + template.getPositionId() + StringCipher.decrypt("") + template.getPositionType() + StringCipher.decrypt("") + template.getSessionId() + StringCipher.decrypt("");
                        if (currentLoader != null && template == currentLoader) {
                            StringCipher.decrypt("");
                            String skipMessage = StringCipher.decrypt("") + template.getSceneAdId() + StringCipher.decrypt("") + template.getPositionId() + StringCipher.decrypt("");
                        } else {
                            StatisticsReporter.reportShowState(template.getStatisticsAdBean(), 1);
                        }
                        continue;
                    }
                    //日志
                    if (AdSdkManager.isDebug()) {
                        if (preferBid) {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        } else {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        }
                    }
                    //日志
                    if (AdSdkManager.isDebug()) {
                        String poolMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + sortedSet.toString();
                    }
                    template.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
                    loaders[count] = template;
                    count++;
                    bestEntry = entry;
                }

            }
        }

        if (count > 0) {
            if (!TextUtils.isEmpty(sceneAdId) || !TextUtils.isEmpty(adPosId)) {
                AdLoader internal = sortAndPickCandidate(positionId, bestEntry, sortedSet, sceneAdId, adPosId, true, currentLoader, filterSharePool).loader;
                if (count == 2) {
                    AdLoader loader0 = loaders[0];
                    AdLoader loader1 = loaders[1];
                    if (internal != loader0 && internal != loader1) {
                        // 按场景挑出的广告不在已取出的两个之中
                        if (loader0.getEcpmByProperty() == loader1.getEcpmByProperty()) {
                            loaders[0] = internal;
                            loaders[1] = loader0;
                        } else {
                            loaders[1] = internal;
                        }
                    } else {
                        // ecpm相同且挑中的是第二个时，交换顺序
                        if (loader0.getEcpmByProperty() == loader1.getEcpmByProperty()
                                && loader1 == internal) {
                            AdLoader loader = loaders[0];
                            loaders[0] = loaders[1];
                            loaders[1] = loader;
                        }
                    }
                } else {
                    loaders[0] = internal;
                }
            }
        }

        if (!preferBid) {
            for (int index = 0; index < loaders.length; index++) {
                if (loaders[index] != null) {
                    loaders[index].addCacheQuoteCount();
                }
            }
        }
        return loaders;
    }

    /**
     * 从缓存池 拿出广告对象
     */
    protected AdLoader acquireLoader(String positionId, boolean preferBid) {
        return acquireLoaderInternal(positionId, preferBid, null, null, null, false);
    }

    /**
     * 根据 sessionId 取出广告对象
     */
    protected AdLoader findBySession(String positionId, String sessionId, int layerType) {
        AdLoader result = null;
        if (sessionId == null) {
            return result;
        }
        if (!poolsByKey.containsKey(positionId)) {
            return result;
        }
        NavigableSet<CacheEntry> sortedSet = poolsByKey.get(positionId);
        if (sortedSet == null) {
            return result;
        }
        for (CacheEntry next : sortedSet) {
            if (next.isExpired()) {
                continue;
            }
            AdLoader template = next.loader;
            if (template == null) {
                continue;
            }
            if (template.isHasTransferShow()) {
                continue;
            }
            if (sessionId.equals(template.getSessionId()) && matchesBidMode(template, layerType)) {
                result = template;
                break;
            }
        }
        return result;
    }

    private boolean matchesBidMode(AdLoader currentLoader, int layerType) {
        if (layerType == 1) {
            return currentLoader.isBiddingMode() || currentLoader.isMultilevelMode();
        } else {
            return !currentLoader.isBiddingMode() && !currentLoader.isMultilevelMode();
        }
    }

    /**
     * 将广告对象放入缓存池
     */
    protected void addToCache(String positionId, AdLoader loader) {
        if (loader == null) {
            return;
        }
        //判断广告对象是否支持缓存
        boolean b = loader.isSupportCache();
        if (!b) {
            if (AdSdkManager.isDebug()) {
                new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(loader.getPositionId()).append(StringCipher.decrypt("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
            }
            return;
        }
        //已经show()过的广告对象不存入缓存池
        if (loader.isHasTransferShow()) {
            if (AdSdkManager.isDebug()) {
                new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(loader.getPositionId()).append(StringCipher.decrypt("")).append(loader.getTargetWorker() != null ? loader.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
            }
            return;
        }
        AdWorker targetWorker = loader.getTargetWorker();
        if (targetWorker != null) {
            if (targetWorker.isPreload()
                    || targetWorker.hasFlag16()) {
                loader.setVADPosIdRequest();
            } else if (targetWorker.isHighEcpmLoad()) {
                loader.setHighEcpmPoolCache();
            } else if (targetWorker.isFallbackLoad()) {
                loader.setBottomAdPoolCache();
            }
        }

        AdLoader cachedLoader = loader.toCache();

        NavigableSet<CacheEntry> sortedSet;
        if (poolsByKey.containsKey(positionId)) {
            sortedSet = poolsByKey.get(positionId);
            if (sortedSet == null) {
                sortedSet = new ConcurrentSkipListSet<>();
            }
        } else {
            sortedSet = new ConcurrentSkipListSet<>();
            poolsByKey.put(positionId, sortedSet);
        }
        sortedSet.add(CacheEntry.create(cachedLoader));
        // 重新编号展示顺序，满足条件时从1开始
        assignImpressionOrder(sortedSet, targetWorker != null && targetWorker.isNormalLoad() && loader.getSucceedLoader() != null ? 1 : 0);
        //日志
        if (AdSdkManager.isDebug()) {
            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(cachedLoader.getPositionId()).append(StringCipher.decrypt("")).append(cachedLoader.getTargetWorker() != null ? cachedLoader.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
        }
        poolsByKey.put(positionId, sortedSet);
        //日志
        if (AdSdkManager.isDebug()) {
            String poolMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + sortedSet.toString();
        }
    }

    /**
     * 按场景ID和广告位ID从缓存池取出广告对象
     */
    protected AdLoader acquireByScene(String positionId, boolean preferBid, @Nullable String sceneAdId, @Nullable String adPosId) {
        return acquireLoaderInternal(positionId, preferBid, sceneAdId, adPosId, null, false);
    }

    /**
     * 获取所有的缓存池
     */
    protected Collection<? extends SortedSet<CacheEntry>> getAllPools() {
        return poolsByKey.values();
    }

    protected Set<CacheEntry> getPoolSet(String positionId) {
        if (positionId == null) {
            return null;
        }
        if (!poolsByKey.containsKey(positionId)) {
            return null;
        }
        return poolsByKey.get(positionId);
    }

    /**
     * 广告对象使用过后需要从缓存池删除
     */
    protected void removeFromCache(String positionId, AdLoader loader) {
        String startMessage = StringCipher.decrypt("") + positionId;
        if (positionId == null) {
            return;
        }
        if (!poolsByKey.containsKey(positionId)) {
            return;
        }
        NavigableSet<CacheEntry> sortedSet = poolsByKey.get(positionId);
        //日志
        if (AdSdkManager.isDebug()) {
            String poolMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + sortedSet.toString();
        }
        if (sortedSet.isEmpty()) {
            return;
        }
        CacheEntry target = CacheEntry.create(loader);
        boolean r = sortedSet.remove(target);
        String resultMessage = StringCipher.decrypt("") + r;
        if (r) {
            //日志
            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(loader.getPositionId()).append(StringCipher.decrypt("")).append(loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getCacheKey()).append(StringCipher.decrypt("")).toString();
            if (AdSdkManager.isDebug()) {
                //日志
                String poolMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + sortedSet.toString();
            }
        } else {
            // 直接删除失败时，按广告对象重建缓存池
            rebuildPool(positionId, sortedSet, target);
            if (AdSdkManager.isDebug()) {
                //日志
                String poolMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + poolsByKey.get(positionId).toString();
            }
        }

    }

    /**
     * 缓存池数据融合
     *
     * @param positionId      缓存池键
     * @param waitCachedQueue 待放入缓存池的广告条目，放入后清空
     * @param succeed         不放入缓存池的广告条目
     */
    protected void mergePools(String positionId, Set<CacheEntry> waitCachedQueue, Set<CacheEntry> succeed) {
        String startMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("");

        if (waitCachedQueue == null || waitCachedQueue.isEmpty()) {
            String emptyMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("");
            return;
        }

        String queueMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + waitCachedQueue.toString();

        NavigableSet<CacheEntry> ads = poolsByKey.get(positionId);
        if (ads == null) {
            ads = new ConcurrentSkipListSet<>();
            poolsByKey.put(positionId, ads);
        }
        if (succeed == null || succeed.size() == 0) {
            ads.addAll(waitCachedQueue);
        } else {
            for (CacheEntry entry : waitCachedQueue) {
                if (!succeed.contains(entry)) {
                    ads.add(entry);
                } else {
                    String skipMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + entry.loader.getPositionId() + StringCipher.decrypt("");
                }
            }
        }

        //日志
        String poolMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + ads.toString();

        waitCachedQueue.clear();
        //日志
        String clearedMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + waitCachedQueue.toString();
    }

    /**
     * 将所有的广告对象放入缓存池
     */
    protected void putAllEntries(String positionId, Set<CacheEntry> waitCachedQueue) {
        mergePools(positionId, waitCachedQueue, null);
    }

    /**
     * 在与该广告相关的其它缓存池中找出 ecpm 最高的广告条目
     *
     * @param template 被移除的广告条目
     * @return 替代的广告条目，没有则为null
     */
    private CacheEntry findBestAlternative(CacheEntry template) {
        AdWorker targetWorker = template.loader.getTargetWorker();
        String sourceKey3 = "";
        String sourceKey = targetWorker != null ? StringCipher.decrypt("") + template.loader.getTargetWorker().getPositionTypeString() : "";
        String sourceKey2 = template.loader.getTargetWorker() != null ? StringCipher.decrypt("") + template.loader.getTargetWorker().getPositionTypeString2() : "";
        if (template.loader.getTargetWorker() != null) {
            sourceKey3 = template.loader.getTargetWorker().getCacheKey();
        }
        CacheEntry highestEcpmEntry = null;
        for (String s : poolsByKey.keySet()) {
            if (s.equals(sourceKey) || s.equals(sourceKey2) || s.equals(sourceKey3)) {
                NavigableSet<CacheEntry> entries = poolsByKey.get(s);
                if (entries == null || entries.size() == 0) {
                    continue;
                }
                if (highestEcpmEntry == null) {
                    highestEcpmEntry = entries.first();
                } else {
                    if (highestEcpmEntry.loader.getEcpm() < entries.first().loader.getEcpm()) {
                        highestEcpmEntry = entries.first();
                    }
                }
            }
        }
        return highestEcpmEntry;
    }

    /**
     * 广告被移出缓存池时的记录，满足条件时交给替代广告
     *
     * @param canceledLoader 被移出的广告加载器
     * @param replacementAd  替代的广告加载器
     */
    private void logCacheTransfer(AdLoader canceledLoader, AdLoader replacementAd) {
        if (!AdConfigManager.getInstance().isBidCacheEnabled()) {
            StringCipher.decrypt("");
            String message = StringCipher.decrypt("") + canceledLoader.getSource().getSourceType()
                    + StringCipher.decrypt("") + canceledLoader.getSceneAdId() + " "
                    + canceledLoader.getPositionId() + " " + canceledLoader.getEcpmByProperty()
                    + StringCipher.decrypt("");
            StringCipher.decrypt("");
            String detail = StringCipher.decrypt("") + canceledLoader.getSceneAdId() + " "
                    + canceledLoader.getPositionId()
                    + StringCipher.decrypt("");
            return;
        }
        StringCipher.decrypt("");
        StringCipher.decrypt("");
        if (canceledLoader != null && canceledLoader.getPriorityS() == 0) {
            StringCipher.decrypt("");
            String message = StringCipher.decrypt("") + canceledLoader.getSource().getSourceType()
                    + StringCipher.decrypt("") + canceledLoader.getSceneAdId() + " "
                    + canceledLoader.getPositionId() + " " + canceledLoader.getEcpmByProperty()
                    + StringCipher.decrypt("");
            if (canceledLoader.getTargetWorker() != null) {
                LoaderTransferLogger.logTransfer(canceledLoader, replacementAd);
            } else {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            }
            StringCipher.decrypt("");
            String doneMessage = StringCipher.decrypt("") + canceledLoader.getSource().getSourceType()
                    + StringCipher.decrypt("") + canceledLoader.getSceneAdId() + " "
                    + canceledLoader.getPositionId() + " " + canceledLoader.getEcpmByProperty()
                    + StringCipher.decrypt("");
            return;
        }
        StringCipher.decrypt("");
        String message = StringCipher.decrypt("") + canceledLoader.getSource().getSourceType()
                + StringCipher.decrypt("") + canceledLoader.getSceneAdId() + " " + canceledLoader.getPositionId()
                + " " + canceledLoader.getEcpmByProperty()
                + StringCipher.decrypt("");
    }

    /**
     * 按集合顺序给广告条目重新编号展示顺序
     *
     * @param sortedEntries 广告条目集合
     * @param startOrder    开始的排序值
     */
    private void assignImpressionOrder(NavigableSet<CacheEntry> sortedEntries, int startOrder) {
        if (sortedEntries == null) {
            return;
        }
        for (CacheEntry item : sortedEntries) {
            item.loader.setImpressionOrder(startOrder);
            startOrder++;
        }
    }

    /**
     * 去掉与指定条目同一广告对象的条目后，用新的集合替换缓存池
     */
    private void rebuildPool(String positionId, NavigableSet<CacheEntry> entryQueue, CacheEntry canceledEntry) {
        if (canceledEntry == null) {
            return;
        }
        String message = StringCipher.decrypt("") + canceledEntry.loader.getPositionId();
        List<CacheEntry> remainEntries = new ArrayList<>(entryQueue);
        CacheEntry ce = null;
        for (CacheEntry n : remainEntries) {
            if (n.loader == canceledEntry.loader) {
                ce = n;
                break;
            }
        }
        if (ce != null) {
            remainEntries.remove(ce);
        }
        poolsByKey.put(positionId, new ConcurrentSkipListSet<>(remainEntries));
    }

    protected AdLoader acquireLoaderInternal(String positionId, boolean preferBid, @Nullable String sceneAdId, @Nullable String adPosId, @Nullable AdLoader currentLoader, boolean filterSharePool) {
        if (isCacheEnabled()) {
            return pollCachedLoader(positionId, preferBid, sceneAdId, adPosId, currentLoader, filterSharePool);
        }
        if (!poolsByKey.containsKey(positionId)) {
            return null;
        }
        NavigableSet<CacheEntry> sortedSet = poolsByKey.get(positionId);
        if (sortedSet != null && !sortedSet.isEmpty()) {
            int size = sortedSet.size();
            //主动去除缓存池中的过期对象
            evictExpired(sortedSet);

            if (sortedSet.isEmpty()) {
                return null;
            }
            boolean isTopOnSharePool = positionId.startsWith(StringCipher.decrypt("")) && AdConfigManager.getInstance().isUnusedSharePoolPosition(sceneAdId);
            Iterator<CacheEntry> iterator = sortedSet.iterator();
            boolean has = sortedSet.size() < size;
            boolean currentLoaderSkipped = false;
            while (iterator.hasNext()) {
                CacheEntry entry = iterator.next();
                AdLoader template = entry.loader;
                // 共享池场景下只取场景ID或广告位ID匹配的广告
                if (isTopOnSharePool && !((!TextUtils.isEmpty(template.getSceneAdId()) && template.getSceneAdId().equals(sceneAdId))
                        || (!TextUtils.isEmpty(template.getAdPosId()) && template.getAdPosId().equals(adPosId)))) {
                    continue;
                }
                //Expired 广告对象是否过期
                if (entry.isExpired()) {
                    if (AdSdkManager.isDebug()) {
                        if (preferBid) {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        } else {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        }
                    }
                    reportCacheEvent(template, 1);
                    //移除
                    iterator.remove();
                    //提醒 外部有广告过期了
                    logCacheTransfer(template, null);
                } else if (!template.isHasTransferShow()) {
                    //日志
                    String logMessage = StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + adPosId;
                    AdLoader picked = sortAndPickCandidate(positionId, entry, sortedSet, sceneAdId, adPosId, true, currentLoader, filterSharePool).loader;
                    if (filterSharePool && AdConfigDispatcher.isDispatchBlocked(picked)) {
                        String blockedMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + picked.getPositionId() + StringCipher.decrypt("") + picked.getPositionType() + StringCipher.decrypt("") + picked.getSessionId() + StringCipher.decrypt("");
                        if (currentLoader != null && picked == currentLoader) {
                            currentLoaderSkipped = true;
                            continue;
                        }
                        StatisticsReporter.reportShowState(picked.getStatisticsAdBean(), 1);
                        continue;
                    }

                    if (currentLoaderSkipped && picked != currentLoader) {
                        // 将 currentLoader 标记为不展示
                        StatisticsReporter.reportShowState(currentLoader.getStatisticsAdBean(), 1);
                    }
                    //日志
                    if (AdSdkManager.isDebug()) {
                        if (preferBid) {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(picked.getPositionId()).append(StringCipher.decrypt("")).append(picked.getTargetWorker() != null ? picked.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        } else {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(picked.getPositionId()).append(StringCipher.decrypt("")).append(picked.getTargetWorker() != null ? picked.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        }
                    }
                    //日志
                    if (AdSdkManager.isDebug()) {
                        String poolMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + sortedSet.toString();
                    }

                    if (!preferBid) {
                        picked.addCacheQuoteCount();
                    }
                    picked.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
                    return picked;
                } else {   //showed()的广告不能再次投放
                    if (AdSdkManager.isDebug()) {
                        if (preferBid) {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        } else {
                            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(template.getPositionId()).append(StringCipher.decrypt("")).append(template.getTargetWorker() != null ? template.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        }
                    }
                    reportCacheEvent(template, 2);
                    iterator.remove();
                }
                has = true;
            }

            if (has && sortedSet.size() == 0) {
                onPoolEmpty();
            }
        }
        return null;
    }

    /**
     * 开启竞价缓存时的取广告逻辑，跳过优先级为0的广告
     *
     * @param positionId    广告位ID
     * @param preferBid     是否偏向竞价广告
     * @param sceneAdId     场景广告ID
     * @param adPosId       广告位ID
     * @param currentLoader 当前广告加载器
     * @return 最优的广告加载器
     */
    private AdLoader pollCachedLoader(String positionId, boolean preferBid, @Nullable String sceneAdId, @Nullable String adPosId, @Nullable AdLoader currentLoader, boolean filterSharePool) {

        if (!poolsByKey.containsKey(positionId)) {
            return null;
        }
        NavigableSet<CacheEntry> sortedSet = poolsByKey.get(positionId);
        if (sortedSet != null && !sortedSet.isEmpty()) {
            int oldSize = sortedSet.size();//记录清理前容量
            evictExpired(sortedSet);

            if (sortedSet.isEmpty()) {
                return null;
            }

            boolean isTopOnSharePool = positionId.startsWith(StringCipher.decrypt("")) && AdConfigManager.getInstance().isUnusedSharePoolPosition(sceneAdId);
            Iterator<CacheEntry> iterator = sortedSet.iterator();
            //标识是否有元素被移除
            boolean isCacheElementsRemoved = sortedSet.size() < oldSize;
            boolean currentLoaderSkipped = false;
            while (iterator.hasNext()) {
                CacheEntry entry = iterator.next();
                AdLoader cachedLoader = entry.loader;
                // 共享池场景下只取场景ID或广告位ID匹配的广告
                if (isTopOnSharePool && !((!TextUtils.isEmpty(cachedLoader.getSceneAdId()) && cachedLoader.getSceneAdId().equals(sceneAdId))
                        || (!TextUtils.isEmpty(cachedLoader.getAdPosId()) && cachedLoader.getAdPosId().equals(adPosId)))) {
                    continue;
                }
                //Expired 广告对象是否过期
                if (entry.isExpired()) {
                    if (AdSdkManager.isDebug()) {
                        if (preferBid) {
                            new StringBuilder()
                                    .append(StringCipher.decrypt("")).append(positionId)
                                    .append(StringCipher.decrypt("")).append(cachedLoader.getPositionId()).append(StringCipher.decrypt("")).append(cachedLoader.getTargetWorker() != null ? cachedLoader.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        } else {
                            new StringBuilder()
                                    .append(StringCipher.decrypt("")).append(positionId)
                                    .append(StringCipher.decrypt("")).append(cachedLoader.getPositionId())
                                    .append(StringCipher.decrypt("")).append(cachedLoader.getTargetWorker() != null ? cachedLoader.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        }
                    }
                    //移除
                    iterator.remove();
                    reportCacheEvent(cachedLoader, 1);
                    //提醒 外部有广告过期了
                    logCacheTransfer(cachedLoader, null);
                } else if (!cachedLoader.isHasTransferShow()) {
                    if (cachedLoader.getPriorityS() == 0) {
                        // 优先级为0的广告不取
                        new StringBuilder()
                                .append(StringCipher.decrypt("")).append(positionId)
                                .append(StringCipher.decrypt("")).append(cachedLoader.getPositionId())
                                .append(StringCipher.decrypt("")).append(cachedLoader.getTargetWorker() != null ? cachedLoader.getTargetWorker().getCacheKey() : "")
                                .append(StringCipher.decrypt("")).toString();
                        continue;
                    }
                    AdLoader picked = sortAndPickCandidate(positionId, entry, sortedSet, sceneAdId, adPosId, false, currentLoader, filterSharePool).loader;
                    if (filterSharePool && AdConfigDispatcher.isDispatchBlocked(picked)) {
                        String blockedMessage = StringCipher.decrypt("") + positionId
                                + StringCipher.decrypt("") + picked.getPositionId()
                                + StringCipher.decrypt("") + picked.getPositionType()
                                + StringCipher.decrypt("") + picked.getSessionId()
                                + StringCipher.decrypt("");
                        if (currentLoader != null && picked == currentLoader) {
                            currentLoaderSkipped = true;
                            continue;
                        }
                        StatisticsReporter.reportShowState(picked.getStatisticsAdBean(), 1);
                        continue;
                    }
                    if (currentLoaderSkipped && picked != currentLoader) {
                        // 将 currentLoader 标记为不展示
                        StatisticsReporter.reportShowState(currentLoader.getStatisticsAdBean(), 1);
                    }
                    //日志
                    if (AdSdkManager.isDebug()) {
                        if (preferBid) {
                            new StringBuilder()
                                    .append(StringCipher.decrypt("")).append(positionId)
                                    .append(StringCipher.decrypt("")).append(picked.getPositionId()).append(StringCipher.decrypt("")).append(picked.getTargetWorker() != null ? picked.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        } else {
                            new StringBuilder()
                                    .append(StringCipher.decrypt("")).append(positionId)
                                    .append(StringCipher.decrypt("")).append(picked.getPositionId()).append(StringCipher.decrypt("")).append(picked.getTargetWorker() != null ? picked.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        }
                    }
                    //日志
                    if (AdSdkManager.isDebug()) {
                        String poolMessage = StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + sortedSet.toString();
                    }
                    if (!preferBid) {
                        picked.addCacheQuoteCount();
                    }
                    picked.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
                    return picked;
                } else {   //showed()的广告不能再次投放
                    if (AdSdkManager.isDebug()) {
                        if (preferBid) {
                            new StringBuilder()
                                    .append(StringCipher.decrypt("")).append(positionId)
                                    .append(StringCipher.decrypt("")).append(cachedLoader.getPositionId())
                                    .append(StringCipher.decrypt("")).append(cachedLoader.getTargetWorker() != null ? cachedLoader.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        } else {
                            new StringBuilder()
                                    .append(StringCipher.decrypt("")).append(positionId)
                                    .append(StringCipher.decrypt("")).append(cachedLoader.getPositionId())
                                    .append(StringCipher.decrypt("")).append(cachedLoader.getTargetWorker() != null ? cachedLoader.getTargetWorker().getCacheKey() : "").append(StringCipher.decrypt("")).toString();
                        }
                    }
                    iterator.remove();
                    reportCacheEvent(cachedLoader, 2);
                }
                isCacheElementsRemoved = true;
            }

            if (isCacheElementsRemoved && sortedSet.size() == 0) {
                this.onPoolEmpty();
            }
        }
        return null;
    }

    public String describePool(String poolKey) {
        StringBuilder description = new StringBuilder(StringCipher.decrypt(""));
        NavigableSet<CacheEntry> sortedSet = poolsByKey.get(poolKey);
        if (sortedSet != null) {
            description.append(StringCipher.decrypt("")).append(poolKey).append(StringCipher.decrypt(""));
            for (CacheEntry entry : sortedSet) {
                description.append(entry.loader.getPositionId()).append(StringCipher.decrypt(""));
            }
        }
        return description.toString();
    }

    protected AdLoaderPool() {
    }

    protected AdLoaderPool(String tag) {
        this.poolTag = poolTag + StringCipher.decrypt("") + tag;
    }

    private static class Singletons {
        private static final AdCachePool cacheManager = new AdCacheManager();
        private static final AdCacheStore2 sharePoolCache = new SharePoolCache();
        private static final PoolCacheOperate cachePool = new CachePool();
        private static final AdLoaderCache loaderCache = new AdLoaderCacheImpl();
    }

    public static AdLoaderCache createLoaderCache(String tag) {
        return new AdLoaderCacheImpl(StringCipher.decrypt("") + tag);
    }

    /**
     * 创建带标签的缓存池实例
     */
    public static AdCachePool createCacheTrace(String tag) {
        return new AdCacheManager(StringCipher.decrypt("") + tag);
    }

    public static AdCacheStore2 createTracker(String tag) {
        return new SharePoolCache(tag);
    }

    /**
     * 获取缓存池
     *
     * @return 返回缓存池实例
     */
    public static AdCachePool getCacheManager() {
        return Singletons.cacheManager;
    }

    public static AdCacheStore2 getSharePoolCache() {
        return Singletons.sharePoolCache;
    }

    public static PoolCacheOperate getCachePool() {
        return Singletons.cachePool;
    }

    public static AdLoaderCache getLoaderCache() {
        return Singletons.loaderCache;
    }

    /**
     * 在与最佳条目 ecpm 相同的广告中，按场景ID、广告位ID的匹配度和缓存时间选出最合适的一条。
     *
     * @param positionId          广告位编码
     * @param bestEntry           当前选中的广告条目
     * @param sortedSet           排序后的广告条目集合
     * @param sceneAdId           场景ID
     * @param adPosId             广告位ID
     * @param includeZeroPriority 是否保留优先级为0的广告（缓存功能开启时生效）
     * @param currentLoader       当前的广告加载器
     * @param filterSharePool     是否过滤被调度拦截的广告
     * @return 选出的广告条目
     */
    private CacheEntry sortAndPickCandidate(String positionId, CacheEntry bestEntry, NavigableSet<CacheEntry> sortedSet, @Nullable String sceneAdId,
            @Nullable String adPosId, boolean includeZeroPriority, @Nullable AdLoader currentLoader, boolean filterSharePool) {
        //场景广告ID或广告位ID存在时，才筛选
        if (TextUtils.isEmpty(sceneAdId) && TextUtils.isEmpty(adPosId)) {
            return bestEntry;
        }

        List<CacheEntry> candidateList = new ArrayList<>();
        double bestEcpm = bestEntry.loader.getEcpmByProperty();
        for (CacheEntry candidate : sortedSet) {
            AdLoader candidateLoader = candidate.loader;
            if (candidate.isExpired()) {   //已经过期的广告不能再次投放
                continue;
            }
            if (candidateLoader != null && candidateLoader.isHasTransferShow()) {   //已经展示过的广告不能再次投放
                continue;
            }
            if (candidate == bestEntry) {
                continue;
            }
            if (!includeZeroPriority && isCacheEnabled() && candidateLoader != null && candidateLoader.getPriorityS() == 0) {
                new StringBuilder()
                        .append(StringCipher.decrypt("")).append(positionId)
                        .append(StringCipher.decrypt("")).append(candidateLoader.getPositionId()).append(StringCipher.decrypt("")).append(candidateLoader.getTargetWorker() == null ? "" : candidateLoader.getTargetWorker().getCacheKey()).append(StringCipher.decrypt("")).toString();
                continue;
            }
            if (filterSharePool && AdConfigDispatcher.isDispatchBlocked(candidateLoader)) {
                continue;
            }
            double candidateEcpm = candidateLoader != null ? candidateLoader.getEcpmByProperty() : 0;
            if (bestEcpm == candidateEcpm) {
                // 第一次命中时先把最佳条目放进列表
                if (candidateList.size() == 0) {
                    candidateList.add(bestEntry);
                }
                candidateList.add(candidate);
            } else {
                break;
            }
        }

        if (candidateList.size() > 0) {
            // 场景ID匹配优先，其次广告位ID匹配，再按缓存时间先后
            Collections.sort(candidateList, (o1, o2) -> {
                boolean b1 = o1.loader.getSceneAdId().equals(sceneAdId);
                boolean b2 = o2.loader.getSceneAdId().equals(sceneAdId);
                boolean hasProperAdPosId1 = o1.loader.getAdPosId() != null && o1.loader.getAdPosId().equals(adPosId);
                boolean hasProperAdPosId2 = o2.loader.getAdPosId() != null && o2.loader.getAdPosId().equals(adPosId);

                if (b1 && b2) {
                    return o1.getCacheTime() < o2.getCacheTime() ? -1 : 1;
                }
                if (b1) {
                    return -1;
                }
                if (b2) {
                    return 1;
                }

                if (hasProperAdPosId1 && hasProperAdPosId2) {
                    return o1.getCacheTime() < o2.getCacheTime() ? -1 : 1;
                }

                if (hasProperAdPosId1) {
                    return -1;
                }
                if (hasProperAdPosId2) {
                    return 1;
                }
                return o1.getCacheTime() < o2.getCacheTime() ? -1 : 1;
            });
            logCandidates(candidateList, positionId, sceneAdId, adPosId);
            CacheEntry preferred = candidateList.get(0);
            //成功的日志
            new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(preferred.loader.getSceneAdId()).append(StringCipher.decrypt("")).append(preferred.loader.getPositionId()).toString();
            return preferred;
        }

        //失败的日志
        new StringBuilder().append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(bestEntry.loader.getPositionId()).toString();

        return bestEntry;
    }

    // 输出候选广告列表的日志
    private void logCandidates(List<CacheEntry> candidateList, String positionId, String sceneAdId, String adPosId) {
        StringBuilder message = new StringBuilder();
        message.append(StringCipher.decrypt("")).append(positionId).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(sceneAdId).append(StringCipher.decrypt("")).append(adPosId).append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));
        new SimpleDateFormat(StringCipher.decrypt(""), Locale.CHINA);
        for (CacheEntry pickLoader : candidateList) {
            message.append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(pickLoader.loader.getSceneAdId()).append(StringCipher.decrypt("")).append(pickLoader.loader.getAdPosId());
            message.append(StringCipher.decrypt("")).append(pickLoader.loader.getPositionId()).append(StringCipher.decrypt("")).append(pickLoader.loader.getSource().getSourceType()).append(StringCipher.decrypt("")).append(pickLoader.loader.getEcpm());
            message.append(StringCipher.decrypt("")).append(pickLoader.getCacheTime()).append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));
        }
        message.append(StringCipher.decrypt("")).toString();
    }
}
