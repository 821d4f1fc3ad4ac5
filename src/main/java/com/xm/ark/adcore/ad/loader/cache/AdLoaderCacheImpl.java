package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.BottomAdPoolManager;
import com.obraren.step_obraren.StringCipher;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoaderCacheImpl extends AdLoaderPool implements AdLoaderCache {


    public AdLoaderCacheImpl() {
        poolTag += StringCipher.decrypt("");
    }

    public AdLoaderCacheImpl(String tag) {
        super(tag);
    }


    @Override
    protected boolean isCacheEnabled() {
        return false;
    }


    @Override
    public void putLoader(String positionId, AdLoader loader) {
        putBottomLoader(positionId, loader);
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getPoolSets() {
        return getAllPools();
    }

    @Override
    public AdLoader getLoader(String positionId) {
        return getOrPutLoader(positionId, null, false);
    }

    @Override
    protected void onPoolEmpty() {
        //缓存池为空时，刷新底部加载池
        StringCipher.decrypt("");
        BottomAdPoolManager.getInstance().refreshAndLoad();
    }

    @Override
    public int getShowCount(String originStgId, boolean isEventModel) {
        String key = loaderKeyPrefix + originStgId;
        return countLoaders(key, isEventModel);
    }


    @Override
    public AdLoader getOrPutLoader(String stgId, @Nullable AdLoader nullableLoader, boolean isNative) {
        String key = loaderKeyPrefix + stgId;
        return peekLoader(key, true, nullableLoader, isNative);
    }

    @Override
    public void removeLoader(String positionId, AdLoader positionLoader) {
        String key = loaderKeyPrefix + positionId;
        removeFromCache(key, positionLoader);
    }

    @Override
    public AdLoader[] getLoaderArray(String stgId, @Nullable AdLoader nullableLoader, boolean isNative) {
        String key = loaderKeyPrefix + stgId;
        return pollLoaders(key, true, null, null, nullableLoader, isNative);
    }

    @Override
    public Set<CacheEntry> getLoaderSet(String innerAdPositionFeedTop) {
        String cacheKey = loaderKeyPrefix + innerAdPositionFeedTop;
        return getPoolSet(cacheKey);
    }

    @Override
    public AdLoader peekLoader(String stgId) {
        String key = loaderKeyPrefix + stgId;
        return getCachedLoader(key);
    }

    @Override
    public AdLoader findLoader(String positionId, String stgId, int batchIndex) {
        String key = loaderKeyPrefix + positionId;
        return findBySession(key, stgId, batchIndex);
    }

    @Override
    public void transferFrom(String adPositionFeedTop, ICacheOperate loaderRuntimeCache) {
        String key = loaderKeyPrefix + adPositionFeedTop;
        Set<CacheEntry> sessionLoaders = loaderRuntimeCache.getLoaderSet(adPositionFeedTop);
        putAllEntries(key, sessionLoaders);
    }

    public void putBottomLoader(String originStgId, AdLoader loader) {
        loader.setBottomAdPoolCache();
        String key = loaderKeyPrefix + originStgId;
        addToCache(key, loader);
    }


    @Override
    public String describePool(String originStgId) {
        String key = loaderKeyPrefix + originStgId;
        StringBuilder result = new StringBuilder(StringCipher.decrypt(""));
        NavigableSet<CacheEntry> tempLogBeans = poolsByKey.get(key);
        if (tempLogBeans != null) {
            result.append(StringCipher.decrypt(""))
                    .append(key)
                    .append(StringCipher.decrypt(""));
            for (CacheEntry cacheEntry : tempLogBeans) {
                result.append(cacheEntry.loader.getPositionId())
                        .append(StringCipher.decrypt(""));
            }

        }
        return result.toString();
    }
}
