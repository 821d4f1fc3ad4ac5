package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.ErrorStatisticsBean;
import com.xm.ark.adcore.utils.common.MmkvProvider;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdSourceIdEncoder;
import unnamed.StatisticsReporter;

/**
 * 广告数据 存储
 */
public class AdCacheStore {

    public static final String defaultKey = StringCipher.decrypt("");

    private static final transient String positionStoreId = StringCipher.decrypt("");

    private static final String cacheStoreId = StringCipher.decrypt("");
    private static final String globalConfigKey = StringCipher.decrypt("");  //广告 总控配置
    private static final String globalConfigCacheKey = StringCipher.decrypt("");
    private static final String sourceIdMapKey = StringCipher.decrypt("");

    private static final String adSourceConfigKey = StringCipher.decrypt("");
    private static final String highEcpmConfigKey = StringCipher.decrypt("");


    private static final String positionShowCountKey = StringCipher.decrypt("");
    private static final String typeShowCountKey = StringCipher.decrypt("");
    private static final String sourceShowCountKey = StringCipher.decrypt("");

    //================ 曝光次数相关 =========================

    public static class PositionShowCount {
        @JSONField(name = "creationTime")      //创建时间
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")    //广告id+我当前的曝光次数
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;  //每一个广告 自己当前的 曝光量
    }
    public static class TypeShowCount {
        @JSONField(name = "creationTime")      //创建时间
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")    //广告类型+今日曝光次数
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")    //广告类型+今日曝光次数(去除bingo)
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingo;
        @JSONField(name = "totalTypeShowCountMap")    //广告类型+累计曝光次数
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }
    public static class SourceShowCount {
        @JSONField(name = "creationTime")      //创建时间
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")    //来源+今日的曝光次数
        public ConcurrentHashMap<String, Integer> todaySourceShowCountMap;
    }
    @NonNull
    public static PositionShowCount getPositionShowCount() {
        String errorMsg = null;
        PositionShowCount positionShowCount = null;
        try {
            errorMsg = MmkvProvider.getMmkv(cacheStoreId).decodeString(positionShowCountKey);
            if (!TextUtils.isEmpty(errorMsg)) {
                positionShowCount = JSON.parseObject(errorMsg, PositionShowCount.class);
            }
        } catch (Exception e) {
            ErrorStatisticsBean errorStatisticsBean = new ErrorStatisticsBean();
            errorStatisticsBean.rawData = errorMsg;
            errorStatisticsBean.message = StringCipher.decrypt("");
            StatisticsReporter.report(errorStatisticsBean);
        }
        if (positionShowCount == null) {
            positionShowCount = new PositionShowCount();
            positionShowCount.creationTime = System.currentTimeMillis();
            positionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (positionShowCount.adPositionCurrentShowCountMap == null) {
            positionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        return positionShowCount;
    }
    public static void saveAdPositionShowCount(PositionShowCount positionShowCount) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MmkvProvider.getMmkv(cacheStoreId).encode(positionShowCountKey, JSON.toJSONString(positionShowCount));
            } catch (Exception ignored) {
            }
        });
    }
    public static TypeShowCount getTypeShowCount() {
        String errorMsg = null;
        TypeShowCount typeShowCount = null;
        try {
            errorMsg = MmkvProvider.getMmkv(cacheStoreId).decodeString(typeShowCountKey);
            typeShowCount = JSON.parseObject(errorMsg, TypeShowCount.class);
        } catch (Exception e) {
            ErrorStatisticsBean errorStatisticsBean = new ErrorStatisticsBean();
            errorStatisticsBean.rawData = errorMsg;
            errorStatisticsBean.message = StringCipher.decrypt("");
            StatisticsReporter.report(errorStatisticsBean);
        }
        if (typeShowCount == null) {
            typeShowCount = new TypeShowCount();
            typeShowCount.creationTime = System.currentTimeMillis();
            typeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCount.todayTypeShowCountMapExcludeBingo = new ConcurrentHashMap<>();
        }
        if (typeShowCount.todayTypeShowCountMap == null) {
            typeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCount.totalTypeShowCountMap == null) {
            typeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCount.todayTypeShowCountMapExcludeBingo == null) {
            typeShowCount.todayTypeShowCountMapExcludeBingo = new ConcurrentHashMap<>();
        }
        return typeShowCount;
    }
    public static void saveTypeShowCount(TypeShowCount typeShowCount) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MmkvProvider.getMmkv(cacheStoreId).encode(typeShowCountKey, JSON.toJSONString(typeShowCount));
            } catch (Exception ignored) {
            }
        });
    }
    public static SourceShowCount getSourceShowCount() {
        String errorMsg = null;
        SourceShowCount sourceShowCount = null;
        try {
            errorMsg = MmkvProvider.getMmkv(cacheStoreId).decodeString(sourceShowCountKey);
            sourceShowCount = JSON.parseObject(errorMsg, SourceShowCount.class);
        } catch (Exception e) {
            ErrorStatisticsBean errorStatisticsBean = new ErrorStatisticsBean();
            errorStatisticsBean.rawData = errorMsg;
            errorStatisticsBean.message = StringCipher.decrypt("");
            StatisticsReporter.report(errorStatisticsBean);
        }
        if (sourceShowCount == null) {
            sourceShowCount = new SourceShowCount();
            sourceShowCount.creationTime = System.currentTimeMillis();
            sourceShowCount.todaySourceShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowCount.todaySourceShowCountMap == null) {
            sourceShowCount.todaySourceShowCountMap = new ConcurrentHashMap<>();
        }
        return sourceShowCount;
    }
    public static void saveSourceShowCount(SourceShowCount sourceShowCount) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                MmkvProvider.getMmkv(cacheStoreId).encode(sourceShowCountKey, JSON.toJSONString(sourceShowCount));
            } catch (Exception ignored) {
            }
        });
    }

    //================ 曝光次数相关 =========================

    /**
     *  通过广告position 获取该广告配置的 stgId
     * @param positionId 广告Position
     * @return stgId
     */
    public static String getStgIdByPosition(String positionId) {
        PositionConfigBean positionConfigBean = getPositionConfig(positionId);
        if (positionConfigBean != null) {
            if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
                return null;    //配置了limitStg时，不关联stgId
            }
            return positionConfigBean.getStgId();
        }
        return null;
    }

    /**
     * 保存 高ecpm配置
     */
    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        try {
            MmkvProvider.getMmkv(cacheStoreId).encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfigBean));
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取  高ecpm配置
     */
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        String errorMsg = null;
        HighEcpmPositionConfigBean configBean = null;
        try {
            errorMsg = MmkvProvider.getMmkv(cacheStoreId).decodeString(highEcpmConfigKey, null);
            configBean = JSON.parseObject(errorMsg, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorStatisticsBean errorStatisticsBean = new ErrorStatisticsBean();
            errorStatisticsBean.rawData = errorMsg;
            errorStatisticsBean.message = StringCipher.decrypt("");
            StatisticsReporter.report(errorStatisticsBean);
        }
        return configBean;
    }

    /**
     * 保存 广告源 配置
     */
    public static void savePositionConfig(String positionId, PositionConfigBean adSourceList) {
        try {
            MmkvProvider.getMmkv(positionStoreId).encode(positionId, JSON.toJSONString(adSourceList));
        } catch (Exception ignored) {
        }
    }

    /**
     * 根据位置id  获取对应的 广告源 配置
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        String config = null;
        PositionConfigBean list = null;
        try {
            config = MmkvProvider.getMmkv(positionStoreId).decodeString(positionId, null);
            if (config == null) return null;
            list = JSON.parseObject(config, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorStatisticsBean errorStatisticsBean = new ErrorStatisticsBean();
            errorStatisticsBean.positionId = positionId;
            errorStatisticsBean.rawData = config;
            errorStatisticsBean.message = StringCipher.decrypt("");
            StatisticsReporter.report(errorStatisticsBean);
        }
        if (list != null) {
            list.setCache(true);
        }
        return list;
    }

    /**
     * 保存 广告源ids， 保存前 需要 编码
     * {@link AdSourceIDConfig }
     */
    public static void saveEncodedAdSourceIds(String encodedAdSourceList) {
        if (TextUtils.isEmpty(encodedAdSourceList)) return;
        try {
            MmkvProvider.getMmkv(cacheStoreId).encode(adSourceConfigKey, AdSourceIdEncoder.encode(encodedAdSourceList));
        } catch (Exception ignored) {
        }
    }

    public static Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        Map<String, AdSourceIDConfig> configMap = new HashMap<>();
        try {
            String cacheStr = MmkvProvider.getMmkv(cacheStoreId).decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> list = JSON.parseArray(cacheStr, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig adSourceIDConfig : list) {
                    if (adSourceIDConfig.platform != null) {
                        configMap.put(adSourceIDConfig.platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return configMap;
    }

    /**
     * 保存  广告位和广告源的映射关系
     *
     * @param positionSourceIdMap key: positionId   value: sourceIds
     */
    public static void saveAdSourceIdMap(Map<String, String> positionSourceIdMap) {
        try {
            MmkvProvider.getMmkv(sourceIdMapKey).encode(sourceIdMapKey, JSON.toJSONString(positionSourceIdMap));
        } catch (Exception ignored) {
        }
    }

    public static Map<String, String> getAdSourceIdMap() {
        String config = null;
        Map<String, String> list = null;
        try {
            config = MmkvProvider.getMmkv(sourceIdMapKey).decodeString(sourceIdMapKey, null);
            list = JSON.parseObject(config, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorStatisticsBean errorStatisticsBean = new ErrorStatisticsBean();
            errorStatisticsBean.rawData = config;
            errorStatisticsBean.message = StringCipher.decrypt("");
            StatisticsReporter.report(errorStatisticsBean);
        }
        return list;
    }

    /**
     * 缓存总控配置的缓存信息，用于判断总控是否过期
     */
    private static void saveGlobalConfigCache(GlobalConfigBean globalConfig) {
        if (globalConfig == null ||
                globalConfig.configs == null ||
                globalConfig.configs.isEmpty()) {
            return;
        }
        final GlobalConfigCache globalConfigCache = new GlobalConfigCache(globalConfig);
        try {
            MmkvProvider.getMmkv(cacheStoreId).encode(globalConfigCacheKey, JSON.toJSONString(globalConfigCache));
        } catch (Exception ignored) {
        }
    }

    /**
     * 保存 广告位置 总控数据, 并同时保存总控缓存信息
     *
     * @param globalConfig 总控数据
     */
    public static void saveGlobalConfig(GlobalConfigBean globalConfig) {
        if (globalConfig == null ||
                globalConfig.configs == null ||
                globalConfig.configs.isEmpty()) {
            return;
        }

        try {
            MmkvProvider.getMmkv(cacheStoreId).encode(globalConfigKey, JSON.toJSONString(globalConfig));
        } catch (Exception ignored) {
        }

        saveGlobalConfigCache(globalConfig);

    }

    /**
     * 总控是否过期
     *
     * @return true 表示 没有缓存或已过期
     */
    public static boolean isGlobalConfigExpired() {
        GlobalConfigCache globalConfigCache = getGlobalConfigCache();
        return globalConfigCache == null || globalConfigCache.isExpired();
    }

    public static GlobalConfigCache getGlobalConfigCache() {
        GlobalConfigCache globalConfigCache = null;
        try {
            String cacheStr = MmkvProvider.getMmkv(cacheStoreId).decodeString(globalConfigCacheKey);
            globalConfigCache = JSON.parseObject(cacheStr, GlobalConfigCache.class);
        } catch (Exception ignored) {
        }
        return globalConfigCache;
    }

    /**
     * 获取 广告位置 总控数据
     */
    public static GlobalConfigBean getGlobalConfig() {
        String errorMsg = null;
        GlobalConfigBean configBean = null;
        try {
            errorMsg = MmkvProvider.getMmkv(cacheStoreId).decodeString(globalConfigKey, null);
            configBean = JSON.parseObject(errorMsg, GlobalConfigBean.class);
        } catch (Exception e) {
            ErrorStatisticsBean errorStatisticsBean = new ErrorStatisticsBean();
            errorStatisticsBean.rawData = errorMsg;
            errorStatisticsBean.message = StringCipher.decrypt("");
            StatisticsReporter.report(errorStatisticsBean);
        }
        return configBean;
    }

    //==================  等待中 的  位置 ID===================

    /**
     * 保存当前需等待的广告位id
     */
    private final static Set<String> cachedPositionSet = new HashSet<>();

    public static boolean isPositionPending(String positionId) {
        return cachedPositionSet.contains(positionId);
    }

    public static void addPendingPosition(String positionId) {
        cachedPositionSet.add(positionId);
    }


}
