/*
 * Chooses and runs the cache-pool update made when an ad is shown. create tests the loader's pool
 * flags in a fixed order and returns one of four strategies. Each strategy, when executed, reads
 * its cache key from the AdWorker and picks its own pool from AdLoaderPool. It writes the pool's
 * description into the statistics bean and reports it with event code 3. It then removes the shown
 * loader and overwrites the bean's description with the pool state after removal.
 */
package com.xm.ark.adcore.ad.loader.manager;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore2;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderCache;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.ad.loader.cache.PoolCacheOperate;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.obraren.step_obraren.StringCipher;

import unnamed.PoolAction;
import unnamed.StatisticsReporter;

/**
 * @description 创建缓存池操作对象的简单工厂
 */

public class PoolActionFactory {

    /**
     * A loader carrying more than one flag is handled by the first match: high eCPM, then code
     * share, then bottom, with the default used when none is set.
     */
    public static PoolAction create(@NonNull AdLoader adLoader, AdWorker adWorker, String poolKey) {
        if (adLoader.isHighEcpmPoolCache()) {
            return new HighEcpmPoolAction(adWorker, poolKey);
        } else if (adLoader.isAdCodeSharePoolCache()) {
            return new AdCodeSharePoolAction(adWorker, poolKey);
        } else if (adLoader.isBottomAdPoolCache()) {
            return new BottomAdPoolAction(adWorker, poolKey);
        } else {
            return new DefaultPoolAction(adWorker, poolKey);
        }
    }


    /**
     * 默认缓存策略：从缓存池中移除展示的广告
     */
    private final static class DefaultPoolAction implements PoolAction {

        /**
         * The cache key is read from the worker at execute time, so it reflects the worker's state
         * when the ad is shown rather than when the action was created.
         */
        private final AdWorker adWorker;
        private final String poolKey;

        public DefaultPoolAction(AdWorker adWorker, String poolKey) {
            this.adWorker = adWorker;
            this.poolKey = poolKey;
        }

        @Override
        public void execute(StatisticsAdBean statisticsAdBean, AdLoader adLoader) {

            // The current cache key selects the entry in the shared pool.
            String cacheKey2 = adWorker.getCurrentCacheKey();
            String strLog = StringCipher.decrypt("") + adLoader.getSceneAdId()
                    + StringCipher.decrypt("") + adLoader.getPositionId() + StringCipher.decrypt("") + cacheKey2;

            AdCacheStore2 pool = AdLoaderPool.getSharePoolCache();

            // The report on the next line sees the pool as it was before removal.
            statisticsAdBean.setCachePoolStrWhenAdShow(pool.describePool(cacheKey2));
            StatisticsReporter.report(statisticsAdBean, cacheKey2, 3, adLoader.getPositionId());

            // Removal makes the shown loader unavailable for reuse from this pool entry.
            pool.removeLoader(cacheKey2, adLoader);

            // The bean is left holding the description after removal, replacing the one the report
            // used.
            statisticsAdBean.setCachePoolStrWhenAdShow(pool.describePool(cacheKey2));

        }
    }

    /**
     * 广告代码共享缓存策略：使用代码位 positionTypeString 作为缓存键，从缓存池中移除展示的广告
     */
    private final static class AdCodeSharePoolAction implements PoolAction {

        private final AdWorker adWorker;
        private final String poolKey;

        public AdCodeSharePoolAction(AdWorker adWorker, String poolKey) {
            this.adWorker = adWorker;
            this.poolKey = poolKey;
        }

        @Override
        public void execute(StatisticsAdBean statisticsAdBean, AdLoader adLoader) {

            // Keying by position type lets ad positions of the same type share one pool entry.
            String cacheKey = adWorker.getPositionTypeString();

            String strLog = StringCipher.decrypt("") + adLoader.getSceneAdId() + StringCipher.decrypt("")
                    + adLoader.getPositionId() + StringCipher.decrypt("") + cacheKey;

            // A different pool from the default strategy, so the same loader is not looked up in
            // the shared pool.
            PoolCacheOperate pool = AdLoaderPool.getCachePool();

            statisticsAdBean.setCachePoolStrWhenAdShow(pool.describePool(cacheKey));
            StatisticsReporter.report(statisticsAdBean, cacheKey, 3, adLoader.getPositionId());
            // Between the two descriptions, so the bean ends with the post-removal state, as in
            // the default strategy.
            pool.removeLoader(cacheKey, adLoader);
            statisticsAdBean.setCachePoolStrWhenAdShow(pool.describePool(cacheKey));
        }

    }

    /**
     * 高 eCPM 缓存策略：从2级池子中移除展示的广告
     */
    private final static class HighEcpmPoolAction implements PoolAction {

        private final String poolKey;
        private final AdWorker adWorker;

        public HighEcpmPoolAction(AdWorker adWorker, String poolKey) {
            this.poolKey = poolKey;
            this.adWorker = adWorker;
        }

        @Override
        public void execute(StatisticsAdBean statisticsAdBean, AdLoader adLoader) {

            // The second-level key from the worker indexes the high-eCPM pool.
            String typeCachePool2 = adWorker.getPositionTypeString2();

            String strLog = StringCipher.decrypt("") + adLoader.getSceneAdId()
                    + StringCipher.decrypt("") + adLoader.getPositionId() + StringCipher.decrypt("") + typeCachePool2;

            // The cache manager pool holds the second-level entries named by the key above.
            AdCachePool pool = AdLoaderPool.getCacheManager();

            statisticsAdBean.setCachePoolStrWhenAdShow(pool.describePool(typeCachePool2));
            StatisticsReporter.report(statisticsAdBean, typeCachePool2, 3, adLoader.getPositionId());

            // Removal happens after reporting, so the report's snapshot still lists this loader.
            pool.removeLoader(typeCachePool2, adLoader);
            statisticsAdBean.setCachePoolStrWhenAdShow(pool.describePool(typeCachePool2));

        }
    }

    /**
     * 备用池子缓存策略：从备用池子中移除展示的广告
     */
    private final static class BottomAdPoolAction implements PoolAction {

        private final String poolKey;
        private final AdWorker adWorker;

        public BottomAdPoolAction(AdWorker adWorker, String poolKey) {
            this.poolKey = poolKey;
            this.adWorker = adWorker;
        }

        @Override
        public void execute(StatisticsAdBean statisticsAdBean, AdLoader adLoader) {

            // The third-level key from the worker indexes the bottom pool.
            String cacheKey3Level = adWorker.getPositionTypeString3();

            String strLog = StringCipher.decrypt("") + adLoader.getSceneAdId()
                    + StringCipher.decrypt("") + adLoader.getPositionId() + StringCipher.decrypt("") + cacheKey3Level;

            // The loader cache serves as the bottom pool for this strategy.
            AdLoaderCache pool = AdLoaderPool.getLoaderCache();


            statisticsAdBean.setCachePoolStrWhenAdShow(pool.describePool(cacheKey3Level));
            StatisticsReporter.report(statisticsAdBean, cacheKey3Level, 3, adLoader.getPositionId());
            // Removal happens after reporting and before the final description is written into the
            // bean.
            pool.removeLoader(cacheKey3Level, adLoader);

            statisticsAdBean.setCachePoolStrWhenAdShow(pool.describePool(cacheKey3Level));

        }
    }


}
