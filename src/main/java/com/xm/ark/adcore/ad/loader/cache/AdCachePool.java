package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

/**
 * 广告缓存池接口，提供广告加载器缓存的操作方法
 */
public interface AdCachePool extends ICacheOperate {
    
    String CACHE_PREFIX = StringCipher.decrypt("");
    
    /**
     * 获取指定广告位的缓存加载器数组
     *
     * @param adPositionId 广告位ID
     * @param targetLoader 目标加载器
     * @return 缓存的加载器数组
     */
    AdLoader[] getLoaders(String adPositionId, @Nullable AdLoader targetLoader, boolean includeHighEcpm);
    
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
     * @return 缓存的广告加载器
     */
    AdLoader getFirstLoader(String adPositionId);
    
    /**
     * 将高eCPM加载器添加到缓存池
     *
     * @param adPositionId 广告位ID
     * @param loader 广告加载器
     */
    void putHighEcpmLoader(String adPositionId, AdLoader loader);
    
    /**
     * 获取指定广告位的缓存加载器
     *
     * @param adPositionId 广告位ID
     * @return 缓存的广告加载器
     */
    AdLoader peekLoader(String adPositionId);
    
    /**
     * 获取指定广告位的缓存加载器，可传入目标加载器
     *
     * @param adPositionId 广告位ID
     * @param targetLoader 目标加载器
     * @return 缓存的广告加载器
     */
    AdLoader fetchLoader(String adPositionId, @Nullable AdLoader targetLoader, boolean includeHighEcpm);
    
    void removeLoader(String adPositionId, AdLoader loader);
}
