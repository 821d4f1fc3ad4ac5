package com.xm.ark.adcore.ad.loader;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.LoaderWrapper;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.step_obraren.StringCipher;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * 加载器选择类
 */
public class AdLoaderSelector {

    private static void peekLoader(Collection<LoaderWrapper> collection, AdLoader... adLoaders) {
        if (adLoaders != null)
            for (AdLoader adLoader : adLoaders) {
                if (adLoader != null) {
                    collection.add(new LoaderWrapper(adLoader));
                }
            }
    }

    /**
     * @param positionId 广告位id
     * @param adWorker   提供各缓存池的key
     * @param adLoader   当前的加载器 可能为null
     * @param toCache    是否以缓存方式获取
     * @param addCount   为true时不增加缓存引用次数
     * @return 选中的缓存加载器，没有合适的则为null
     */
    public static AdLoader pickBestLoader(String positionId, AdWorker adWorker, AdLoader adLoader,
                                          boolean toCache, boolean addCount) {
        double ecpm = -1;
        if (adLoader != null) {
            ecpm = adLoader.getEcpm();
        }
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionId);
        String key = adWorker.getCacheKey();
        AdLoader higherEcpmADLoader = null;
        AdLoader shareEcpmADLoader = null;
        AdLoader cacheADLoader = null;
        AdLoader bottomADLoader = null;

        String source = adWorker.getPositionTypeString2();
        String shareSource = adWorker.getPositionTypeString();
        String bottomSource = adWorker.getPositionTypeString3();
        adWorker.getTag();

        if (HighEcpmPositionLoader.getInstance().isAllowedInPool(positionId, positionConfig)) {
            StringCipher.decode("");
            higherEcpmADLoader = AdLoaderPool.getCacheManager().fetchLoader(source, adLoader, toCache);

            if (higherEcpmADLoader != null) {
                String log = StringCipher.decode("") + higherEcpmADLoader.getPositionId();
                String logEcpm = StringCipher.decode("")
                        + higherEcpmADLoader.getEcpm();
            } else {
                StringCipher.decode("");
            }
        } else {
            StringCipher.decode("");
        }

        if (AdConfigManager.isShareEnabled()) {
            StringCipher.decode("");
            shareEcpmADLoader = AdLoaderPool.getCachePool().pollLoader(shareSource,
                    positionId, adWorker.getVAdPosId(), adLoader, toCache);

            if (shareEcpmADLoader != null) {
                String log = StringCipher.decode("") + shareEcpmADLoader.getPositionId();
                String logEcpm = StringCipher.decode("")
                        + shareEcpmADLoader.getEcpm();
            } else {
                StringCipher.decode("");
            }
        } else {
            StringCipher.decode("");
        }

        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringCipher.decode("");
            cacheADLoader = AdLoaderPool.getSharePoolCache().fetchLoader(key, adLoader, toCache);

            if (cacheADLoader != null) {
                String log = StringCipher.decode("") + cacheADLoader.getPositionId();
                String logEcpm = StringCipher.decode("")
                        + cacheADLoader.getEcpm();
            } else {
                StringCipher.decode("");
            }
        } else {
            StringCipher.decode("");
        }

        if (BottomAdPoolManager.getInstance().isSourceAllowed(positionId, positionConfig)) {
            StringCipher.decode("");
            bottomADLoader = AdLoaderPool.getLoaderCache().getOrPutLoader(bottomSource, adLoader, toCache);

            if (bottomADLoader != null) {
                String log = StringCipher.decode("") + bottomADLoader.getPositionId();
                String logEcpm = StringCipher.decode("")
                        + bottomADLoader.getEcpm();
            } else {
                StringCipher.decode("");
            }
        } else {
            StringCipher.decode("");
        }

        AdLoader pickedADLoader = higherEcpm(cacheADLoader, higherEcpm(higherEcpmADLoader, higherEcpm(bottomADLoader, shareEcpmADLoader)));

        if (pickedADLoader != null) {
            if (pickedADLoader == adLoader) {
                StringCipher.decode("");
                return null;
            }

            double adLoaderECPM = pickedADLoader.getEcpm();

            String logStr = StringCipher.decode("") + pickedADLoader.getSceneAdId()
                    + StringCipher.decode("") + pickedADLoader.getPositionId()
                    + StringCipher.decode("") + adLoaderECPM;


            if (toCache && adLoader != null && AdConfigDispatcher.shouldForceCache(adLoader)) {
                String log = StringCipher.decode("")
                        + adLoaderECPM;
            } else {
                if (adLoaderECPM < ecpm) {
                    String log = StringCipher.decode("")
                            + adLoaderECPM
                            + StringCipher.decode("") + ecpm
                            + StringCipher.decode("");
                    return null;
                } else if (adLoaderECPM == ecpm) {
                    int cachedLv = cacheRank(pickedADLoader);
                    int currentLv = cacheRank(adLoader);

                    if (currentLv >= cachedLv) {
                        String log = StringCipher.decode("") + adLoaderECPM
                                + StringCipher.decode("")
                                + pickedADLoader.getPositionId()
                                + StringCipher.decode("")
                                + adLoader.getPositionId()
                                + StringCipher.decode("");
                        return null;
                    }
                }
            }

            if (!addCount) {
                pickedADLoader.addCacheQuoteCount();
            }
            return pickedADLoader;
        }

        return null;
    }

    /**
     * @return 第一个为选中的缓存加载器，第二个为备选加载器
     */
    public static AdLoader[] selectLoaders(String positionId, AdWorker adWorker, AdLoader adLoader, boolean toCache, boolean addCount) {
        double ecpm = -1;
        if (adLoader != null) {
            ecpm = adLoader.getEcpm();
        }
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionId);
        String key = adWorker.getCacheKey();
        AdLoader[] higherEcpmADLoaders = null;
        AdLoader[] shareEcpmADLoaders = null;
        AdLoader[] cacheADLoaders = null;
        AdLoader[] bottomADLoaders = null;

        String source = adWorker.getPositionTypeString2();
        String shareSource = adWorker.getPositionTypeString();
        String bottomSource = adWorker.getPositionTypeString3();
        adWorker.getTag();

        if (HighEcpmPositionLoader.getInstance().isAllowedInPool(positionId, positionConfig)) {
            StringCipher.decode("");
            higherEcpmADLoaders = AdLoaderPool.getCacheManager().getLoaders(source, adLoader, toCache);

            if (null != higherEcpmADLoaders && null != higherEcpmADLoaders[0]) {
                AdLoader data = higherEcpmADLoaders[0];
                String log = StringCipher.decode("") + data.getPositionId();
                String logEcpm = StringCipher.decode("")
                        + data.getEcpm();
            } else {
                StringCipher.decode("");
            }
        } else {
            StringCipher.decode("");
        }

        if (AdConfigManager.isShareEnabled()) {
            StringCipher.decode("");
            shareEcpmADLoaders = AdLoaderPool.getCachePool().getLoaders(shareSource, positionId, adWorker.getVAdPosId(), adLoader, toCache);

            if (null != shareEcpmADLoaders && null != shareEcpmADLoaders[0]) {
                AdLoader data = shareEcpmADLoaders[0];
                String logDx = StringCipher.decode("") + data.getPositionId();
                String logEcpm = StringCipher.decode("")
                        + data.getEcpm();
            } else {
                StringCipher.decode("");
            }
        } else {
            StringCipher.decode("");
        }

        if (positionConfig != null && positionConfig.isEnableCache()) {
            StringCipher.decode("");
            cacheADLoaders = AdLoaderPool.getSharePoolCache().getLoaders(key, adLoader, toCache);

            if (null != cacheADLoaders && null != cacheADLoaders[0]) {
                AdLoader data = cacheADLoaders[0];
                String logDx = StringCipher.decode("") + data.getPositionId();
                String logEcpm = StringCipher.decode("")
                        + data.getEcpm();
            } else {
                StringCipher.decode("");
            }
        } else {
            StringCipher.decode("");
        }

        if (BottomAdPoolManager.getInstance().isSourceAllowed(positionId, positionConfig)) {
            StringCipher.decode("");
            bottomADLoaders = AdLoaderPool.getLoaderCache().getLoaderArray(bottomSource, adLoader, toCache);

            if (null != bottomADLoaders && null != bottomADLoaders[0]) {
                AdLoader data = bottomADLoaders[0];
                String logDx = StringCipher.decode("") + data.getPositionId();
                String logEcpm = StringCipher.decode("")
                        + data.getEcpm();
            } else {
                StringCipher.decode("");
            }
        } else {
            StringCipher.decode("");
        }

        NavigableSet<LoaderWrapper> strings = new TreeSet<>();
        peekLoader(strings, cacheADLoaders);
        peekLoader(strings, higherEcpmADLoaders);
        peekLoader(strings, bottomADLoaders);
        peekLoader(strings, shareEcpmADLoaders);

        LoaderWrapper current = (strings.isEmpty() ? null : strings.first());

        AdLoader best = null == current ? null : current.loader;

        peekLoader(strings, adLoader);
        LoaderWrapper next = (null == current || strings.isEmpty()) ? null : strings.higher(current);
        AdLoader instead = (null == next) ? null : next.loader;

        AdLoader[] adLoaders = new AdLoader[]{null, instead};

        if (best != null) {
            if (best == adLoader) {
                StringCipher.decode("");
                return adLoaders;
            }

            double adLoaderECPM = best.getEcpm();

            String logStr = StringCipher.decode("") + best.getSceneAdId()
                    + StringCipher.decode("") + best.getPositionId()
                    + StringCipher.decode("") + adLoaderECPM;

            if (toCache && adLoader != null && AdConfigDispatcher.shouldForceCache(adLoader)) {
                String log = StringCipher.decode("")
                        + adLoaderECPM;
            } else {
                if (adLoaderECPM < ecpm) {
                    String log = StringCipher.decode("") + adLoaderECPM
                            + StringCipher.decode("") + ecpm
                            + StringCipher.decode("");
                    adLoaders[1] = best;
                    return adLoaders;
                } else if (adLoaderECPM == ecpm) {
                    int cachedLv = cacheRank(best);
                    int currentLv = cacheRank(adLoader);

                    if (currentLv >= cachedLv) {
                        String log = StringCipher.decode("") + adLoaderECPM
                                + StringCipher.decode("")
                                + best.getPositionId()
                                + StringCipher.decode("")
                                + adLoader.getPositionId()
                                + StringCipher.decode("");
                        return adLoaders;
                    }
                }
            }
            if (!addCount) {
                best.addCacheQuoteCount();
            }
            adLoaders[0] = best;
        }

        return adLoaders;
    }

    private static AdLoader higherEcpm(AdLoader currentLoader, AdLoader best) {
        if (best == null) {
            return currentLoader;
        }
        if (currentLoader != null && currentLoader.getEcpm() >= best.getEcpm()) {
            return currentLoader;
        }
        return best;
    }

    // 非缓存加载器等级最高，其次为普通缓存、高价池、底价池、共享池
    private static int cacheRank(@Nullable AdLoader adLoader) {
        if (adLoader == null) {
            return -1;
        }

        boolean highEcpmCache = adLoader.isHighEcpmPoolCache();
        boolean bottomCache = adLoader.isBottomAdPoolCache();
        boolean shareCache = adLoader.isAdCodeSharePoolCache();
        boolean cache = adLoader.isCache();

        boolean pureCache = cache && !highEcpmCache && !bottomCache && !shareCache;


        int prev = 0;

        if (!adLoader.isCache()) {
            prev = 10;
        } else if (pureCache) {
            prev = 9;
        } else if (highEcpmCache) {
            prev = 8;
        } else if (bottomCache) {
            prev = 7;
        } else if (shareCache) {
            prev = 6;
        }

        return prev;
    }

    public static AdLoader pickLoader(String positionId, AdWorker adWorker, AdLoader adLoader, boolean toCache) {
        return pickBestLoader(positionId, adWorker, adLoader, toCache, false);
    }

}
