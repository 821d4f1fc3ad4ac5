package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdCacheManager extends AdLoaderPool implements AdCachePool {
    public AdCacheManager() {
        this.poolTag += StringCipher.decrypt("");
    }

    // AdCachePool implementation, delegating to AdLoaderPool with prefixed keys

    @Override
    public void putLoader(String positionId, AdLoader loader) {
        // Default to high ECPM pool caching
        putHighEcpmLoader(positionId, loader);
    }

    @Override
    public AdLoader[] getLoaders(String positionId, @Nullable AdLoader currentLoader, boolean isDefaultLocalCacheLoader) {
        // Delegate to pollLoaders from AdLoaderPool
        return pollLoaders(CACHE_PREFIX + positionId, true, null, null, currentLoader, isDefaultLocalCacheLoader);
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getPoolSets() {
        return getAllPools();
    }

    @Override
    public AdLoader getFirstLoader(String positionId) {
        return getCachedLoader(CACHE_PREFIX + positionId);
    }

    @Override
    public boolean hasLoader(String positionId) {
        return hasCachedLoader(CACHE_PREFIX + positionId);
    }

    @Override
    public void putHighEcpmLoader(String positionId, AdLoader loader) {
        loader.setHighEcpmPoolCache();
        addToCache(CACHE_PREFIX + positionId, loader);
    }

    @Override
    public AdLoader peekLoader(String positionId) {
        return fetchLoader(positionId, null, false);
    }

    @Override
    public Set<CacheEntry> getLoaderSet(String positionId) {
        return getPoolSet(CACHE_PREFIX + positionId);
    }

    @Override
    public AdLoader findLoader(String positionId, String cacheKey, int requireHighEcpm) {
        return findBySession(CACHE_PREFIX + positionId, cacheKey, requireHighEcpm);
    }

    @Override
    public AdLoader fetchLoader(String positionId, @Nullable AdLoader excludeLoader, boolean isHighEcpm) {
        return peekLoader(CACHE_PREFIX + positionId, true, excludeLoader, isHighEcpm);
    }

    @Override
    public void transferFrom(String targetKey, ICacheOperate sourcePool) {
        // Transfer all loaders from the source pool
        Set<CacheEntry> sourceSet = sourcePool.getLoaderSet(targetKey);
        String fullKey = CACHE_PREFIX + targetKey;
        putAllEntries(fullKey, sourceSet);
    }

    @Override
    public String describePool(String positionId) {
        StringBuilder logBuilder = new StringBuilder(StringCipher.decrypt(""));
        String fullKey = CACHE_PREFIX + positionId;
        NavigableSet<CacheEntry> sortedSet = poolsByKey.get(fullKey);
        if (sortedSet != null) {
            logBuilder.append(StringCipher.decrypt("")).append(fullKey).append(StringCipher.decrypt(""));
            for (CacheEntry cacheEntry : sortedSet) {
                logBuilder.append(cacheEntry.loader.getPositionId()).append(StringCipher.decrypt(""));
            }
        }
        return logBuilder.toString();
    }

    @Override
    public void removeLoader(String positionId, AdLoader loader) {
        removeFromCache(CACHE_PREFIX + positionId, loader);
    }

    public AdCacheManager(String tag) {
        super(tag);
    }

}
