package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告缓存池2接口，在 ICacheOperate 基础上提供额外的缓存管理方法
 */
public interface AdCacheStore2 extends ICacheOperate {

    /**
     * 获取指定位置ID的广告加载器数组
     *
     * @param adPositionId 广告位ID
     * @param currentLoader 当前加载器（可为null）
     * @return 加载器数组
     */
    AdLoader[] getLoaders(String adPositionId, @Nullable AdLoader currentLoader, boolean filterByTag);

    /**
     * 检查指定广告位是否有缓存
     *
     * @param adPositionId 广告位ID
     * @return true 如果有缓存
     */
    boolean hasLoader(String adPositionId);

    /**
     * 获取指定广告位的第一个缓存（队首元素）
     *
     * @param adPositionId 广告位ID
     * @return 第一个缓存的广告加载器
     */
    AdLoader getFirstLoader(String adPositionId);
    /**
     * 将加载器添加到缓存池
     *
     * @param adPositionId 广告位ID
     * @param loader 广告加载器
     */
    void putLoader2(String adPositionId, AdLoader loader);

    /**
     * @param adPositionId 广告位ID
     * @param loader 广告加载器
     */
    void removeLoader(String adPositionId, AdLoader loader);
    /**
     * 获取指定广告位的缓存加载器，可传入当前加载器
     *
     * @param adPositionId 广告位ID
     * @param currentLoader 当前加载器（可为null）
     * @return 缓存的广告加载器
     */
    AdLoader fetchLoader(String adPositionId, @Nullable AdLoader currentLoader, boolean filterByTag);

    /**
     * 获取指定广告位的缓存加载器
     *
     * @param adPositionId 广告位ID
     * @return 缓存的广告加载器
     */
    AdLoader peekLoader(String adPositionId);
}
