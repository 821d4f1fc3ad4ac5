package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

/**
 * - 代码位二级广告池实体接口
 * - 功能：添加、查询缓存
 */
public interface PoolCacheOperate extends ICacheOperate {

    /**
     * 缓存池key前缀
     */
    String keyPrefix = StringCipher.decode("");

    /**
     * 移除缓存
     * @param adConfigKey 代码位ID
     * @param adLoader 广告实体
     */
    void removeLoader(String adConfigKey, AdLoader adLoader);

    /**
     * 查询是否有缓存
     * @param adConfigKey 代码位ID
     */
    boolean hasLoader(String adConfigKey, @Nullable String positionType, @Nullable String positionId);

    /**
     * 获取缓存实体
     * @param adConfigKey 代码位ID
     * @return 广告实体
     */
    AdLoader getLoader(String adConfigKey, @Nullable String positionId, @Nullable String type);

    /**
     * 获取缓存实体
     * @param adConfigKey 代码位ID
     * @param target 目标加载器
     * @param needRemove 是否移除
     * @return 广告实体池
     */
    AdLoader[] getLoaders(String adConfigKey, @Nullable String positionId, @Nullable String type, @Nullable AdLoader target, boolean needRemove);

    /**
     * 获取某一个代码位缓存数据，最终只返回一个
     * @param needRemove 是否移除该数据
     */
    AdLoader pollLoader(String adConfigKey, @Nullable String positionId, @Nullable String type, @Nullable AdLoader target, boolean needRemove);

    /**
     * 获取一个可用的缓存
     */
    AdLoader getSharedLoader(String adConfigKey, @Nullable String sceneId, @Nullable String positionId);

    /**
     * 判断指定池子中是否存在指定代码位的缓存
     *
     * @param positionId    代码位ID
     * @return true 存在缓存
     */
    boolean hasLoaderFor(String adConfigKey, String positionId);
}
