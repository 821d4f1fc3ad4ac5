package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * @desc   : 代码位实体池接口
 */
public interface ICacheOperate {

    @androidx.annotation.IntDef({
            CacheType.typeWaterfall,
            CacheType.typeBidding,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface CacheType {
        int typeWaterfall = 0;
        int typeBidding = 1;
    }

    /**
     * 放入对象池
     */
    void putLoader(String adConfigKey, AdLoader adLoader);

    /**
     * 所有缓存池集合
     */
    Collection<? extends SortedSet<CacheEntry>> getPoolSets();

    /**
     * 获取缓存池
     */
    Set<CacheEntry> getLoaderSet(String adConfigKey);

    /**
     * 从对象池查询对应场景ID的广告实体
     * @param adConfigKey 广告配置id
     * @param sceneId 场景id
     * @param cacheType 缓存类型
     */
    AdLoader findLoader(String adConfigKey, String sceneId, @CacheType int cacheType);

    /**
     * 从另一个缓存池转移缓存
     */
    void transferFrom(String adConfigKey, ICacheOperate mAdCacheStore2);

    /**
     * 格式化缓存池打印内容
     */
    String describePool(String adConfigKey);
}
