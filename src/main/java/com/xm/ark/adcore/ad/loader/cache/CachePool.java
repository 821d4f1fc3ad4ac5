package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringCipher;

import java.util.Collection;
import java.util.HashSet;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * 缓存池
 */
public final class CachePool extends AdLoaderPool implements PoolCacheOperate {

    public CachePool() {
        super();
        poolTag = poolTag + StringCipher.decode("");
    }

    @Override
    public void putLoader(String adConfigKey, AdLoader adLoader) {
        putIntoPool(adConfigKey, adLoader);
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getPoolSets() {
        return getAllPools();
    }

    @Override
    public void transferFrom(String adConfigKey, ICacheOperate sourcePool) {
        putAllEntries(keyPrefix + adConfigKey, sourcePool.getLoaderSet(adConfigKey));
    }

    /**
     * @desc 从自己的缓存池（PoolCache）中移除缓存广告
     * @param adConfigKey 广告位ID
     * @param adLoader  广告实体
     */
    @Override
    public void removeLoader(String adConfigKey, AdLoader adLoader) {
        removeFromCache(StringCipher.decode("") + adConfigKey, adLoader);
    }


    /**
     * @desc 查询缓存池中是否有指定广告配置位的广告
     * @param adConfigKey 广告位ID
     */
    @Override
    public boolean hasLoader(String adConfigKey, @Nullable String positionType, @Nullable String positionId) {
        return hasMatchingLoader(StringCipher.decode("") + adConfigKey, positionType, positionId);
    }

    /**
     * @desc 查询缓存池中指定代码位的广告实体
     * @param adConfigKey 广告代码位ID
     * @return 缓存池
     */
    @Override
    public Set<CacheEntry> getLoaderSet(String adConfigKey) {
        return getPoolSet(StringCipher.decode("") + adConfigKey);
    }

    /**
     * @desc 从缓存池中获取一条缓存实体
     * @param adConfigKey 广告代码位ID
     * @return 缓存实体
     */
    @Override
    public AdLoader getLoader(String adConfigKey, @Nullable String positionId, @Nullable String type) {
        return acquireByScene(StringCipher.decode("") + adConfigKey,
                false, positionId, type);
    }

    @Override
    public AdLoader findLoader(String adConfigKey, String sceneId, int cacheType) {
        return findBySession(StringCipher.decode("") + adConfigKey,sceneId,
                cacheType);
    }

    /**
     * @desc 查询广告实体
     * @param adConfigKey 广告代码位
     * @return 广告实体
     */
    @Override
    public AdLoader[] getLoaders(String adConfigKey, @Nullable String positionId, @Nullable String type, @Nullable AdLoader target, boolean needRemove) {
        return pollLoaders(StringCipher.decode("") + adConfigKey,
                true, positionId, type, target, needRemove);
    }

    /**
     * @desc 查询缓存实体，如果需要移除，则移除
     * @param adConfigKey 广告代码位
     * @return 加载器
     */
    @Override
    public AdLoader pollLoader(String adConfigKey, @Nullable String positionId, @Nullable String type, @Nullable AdLoader target, boolean needRemove) {
        return acquireLoaderInternal(StringCipher.decode("") + adConfigKey,
                true, positionId, type, target, needRemove);
    }

    /**
     * 塞入操作，开始缓存
     */
    public void putIntoPool(String adConfigKey, AdLoader adLoader) {
        adLoader.setAdCodeSharePoolCache();

        addToCache(StringCipher.decode("") + adConfigKey, adLoader);
    }


    @Override
    public String describePool(String adConfigKey) {
        // 缓存池的key
        adConfigKey = StringCipher.decode("") + adConfigKey;

        StringBuilder sb = new StringBuilder(StringCipher.decode(""));
        NavigableSet<CacheEntry> entries = poolsByKey.get(adConfigKey);
        if (entries == null) {
            return sb.toString();
        }

        sb.append(StringCipher.decode("")).append(adConfigKey).append(StringCipher.decode(""));

        for (CacheEntry entry : entries) {
            sb.append(entry.loader.getPositionId()).append(StringCipher.decode(""));
        }

        return sb.toString();
    }

    /**
     * @desc 从当前缓存池中查询一个可用缓存
     * @param adConfigKey 广告代码位
     * @return 可以被共享的缓存
     */
    @Override
    public AdLoader getSharedLoader(String adConfigKey, @Nullable String positionId, @Nullable String type) {
        return acquireByScene(StringCipher.decode("") + adConfigKey, true, positionId, type);
    }

    @Override
    public boolean hasLoaderFor(String adConfigKey, String positionId) {
        if (positionId == null) {
            return false;
        }

        String poolKey = StringCipher.decode("") + positionId;
        if (poolsByKey.containsKey(poolKey)) {

            NavigableSet<CacheEntry> adSet = poolsByKey.get(poolKey);
            Set<CacheEntry> filterSet = adSet;
            if (adSet != null && !adSet.isEmpty()) {
                evictExpired(adSet);
            }

            if (AdSdkManager.isDebug()) {
                String msg = StringCipher.decode("") + poolKey + StringCipher.decode("") + filterSet.toString();
            }

            if (AdConfigManager.getInstance().isBidCacheEnabled()) {
                filterSet = new HashSet<>();
                for (CacheEntry cacheEntry : adSet) {
                    AdLoader loader = cacheEntry.loader;
                    if (loader.getPriorityS() == 0) {
                        continue;
                    }

                    filterSet.add(cacheEntry);
                }
            }

            for (CacheEntry cacheEntry : filterSet) {
                AdLoader adLoader = cacheEntry.loader;
                AdWorker worker = adLoader.getTargetWorker();
                if (worker != null && worker.getCacheKey().equals(adConfigKey)) {
                    return true;
                }
            }
        }

        return false;
    }

}
