package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.obraren.step_obraren.StringCipher;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * 库存池接口实现
 */
public final class SharePoolCache extends AdLoaderPool implements AdCacheStore2 {

    public SharePoolCache() {
        super();
        poolTag = poolTag + StringCipher.decode("");
    }

    public SharePoolCache(String poolTag) {
        super(poolTag);
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getPoolSets() {
        return getAllPools();
    }

    @Override
    public void putLoader(String adConfigKey, AdLoader adLoader) {
        putLoader2(adConfigKey, adLoader);
    }

    @Override
    public AdLoader[] getLoaders(String adConfigKey, @Nullable AdLoader target, boolean needRemove) {
        return pollLoaders(adConfigKey, true, null, null, target, needRemove);
    }

    @Override
    public boolean hasLoader(String adConfigKey) {
        return hasCachedLoader(adConfigKey);
    }

    @Override
    public AdLoader peekLoader(String adConfigKey) {
        return getCachedLoader(adConfigKey);
    }

    @Override
    public AdLoader getFirstLoader(String adConfigKey) {
        return fetchLoader(adConfigKey, null, false);
    }

    @Override
    public Set<CacheEntry> getLoaderSet(String stragyKey) {
        return getPoolSet(stragyKey);
    }

    @Override
    public AdLoader findLoader(String stragyKey, String sceneId, int cacheType) {
        return findBySession(stragyKey, sceneId,cacheType);
    }

    @Override
    public void transferFrom(String stragyKey, ICacheOperate awaitTaskOperate) {
        Set<CacheEntry> awaitingEntries = awaitTaskOperate.getLoaderSet(stragyKey);
        if (awaitingEntries == null || awaitingEntries.isEmpty()) {

            String msg = StringCipher.decode("") + stragyKey + StringCipher.decode("");
            return;
        }
        Set<CacheEntry> needRemovedList = new HashSet<>();
        if (AdConfigManager.isShareEnabled()) {
            Double shareEcpmThreshold = AdConfigManager.getShareEcpm();

            if (null != shareEcpmThreshold) {
                double thresholdEcpm = shareEcpmThreshold;

                String msg = StringCipher.decode("") + thresholdEcpm;

                for (CacheEntry entry : awaitingEntries) {

                    AdLoader adLoader = entry.loader;

                    int poolIndex = adLoader.getPositionType();

                    if (adLoader.isEnablePutSharePool()) {
                        if (adLoader.getEcpm() >= thresholdEcpm) {
                            msg = adLoader.getPositionId() + StringCipher.decode("") + adLoader.getEcpm() + StringCipher.decode("") + thresholdEcpm;

                            AdLoaderPool.getCachePool().putLoader(String.valueOf(poolIndex), entry.loader);
                            needRemovedList.add(entry);
                        }
                    } else {
                        String loaderPositionId = adLoader.getPositionId();
                        msg = StringCipher.decode("") + adLoader.getSceneAdId() + StringCipher.decode("") + loaderPositionId + StringCipher.decode("");
                    }
                }

                // 移除已转移的缓存，removeAll失败时逐个移除
                if (!needRemovedList.isEmpty()) {
                    boolean removeResult = awaitingEntries.removeAll(needRemovedList);
                    if (!removeResult) {
                        for (CacheEntry entry : needRemovedList) {
                            awaitingEntries.remove(entry);
                        }
                    }
                }

                String msg2 = StringCipher.decode("") + awaitingEntries.size() + StringCipher.decode("");
            } else {
                String msg = StringCipher.decode("");
            }
        } else {
            String msg = StringCipher.decode("");
        }

        mergePools(stragyKey, awaitingEntries, needRemovedList);
    }

    @Override
    public AdLoader fetchLoader(String stragyKey, @Nullable AdLoader target, boolean needRemove) {
        return peekLoader(stragyKey, true, target, needRemove);
    }

    @Override
    public void putLoader2(String adConfigKey, AdLoader adLoader) {
        addToCache(adConfigKey, adLoader);
    }

    @Override
    public void removeLoader(String adConfigKey, AdLoader adLoader) {
        removeFromCache(adConfigKey, adLoader);
    }

}
