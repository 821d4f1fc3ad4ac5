package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity for the remote global ad configuration payload.
 */
public class GlobalConfigBean {

    /** Status: disabled. */
    public static final int STATUS_DISABLE = 0;
    /** Status: enabled. */
    public static final int STATUS_ENABLE = 1;

    /** Positions whose source requests are always uploaded. */
    @JSONField(name = "uploadMissPosition")
    public List<String> sourceRequestUploadMissPosition;

    /** Request sampling percentage (0–100). A value of 5 means 5%. */
    @JSONField(name = "uploadRate")
    public Integer sourceRequestRate;

    /** 漏价泄率 */
    @JSONField(name = "faPrice")
    public String lossPrice;

    /** 获量泄率 */
    @JSONField(name = "wiPrice")
    public String winPrice;

    /** Ad source app configs per platform. */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    /** IP */
    @JSONField(name = "ip")
    public String ip;

    /** whether only upload special group's statistics */
    @JSONField(name = "uploadMarkStatus")
    public int onlySpecialGroupUploadStatistics;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> configs;

    @JSONField(name = "adReqFreqConfigDto")
    public AdFrequencyConfig adFrequencyConfig;

    @JSONField(name = "basePoolConfigList")
    public List<BasePoolConfig> basePoolConfigList;

    @JSONField(name = "highPoolConfigList")
    public List<BasePoolConfig> highPoolConfigList;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTimeMinute;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "filterEventList")
    public List<String> filterUploadEventList;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "projectId")
    public String projectId;

    public static String listToString(List<?> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringCipher.decode(""));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                stringBuilder.append(item.toString());
                stringBuilder.append(StringCipher.decode(""));
            }
        }
        stringBuilder.append(StringCipher.decode(""));
        return stringBuilder.toString();
    }

    public static class AdFrequencyConfig {

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        /** Share pool ecpm. */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        /** Positions that do not use the share pool. */
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        /** Enable share pool. */
        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        /** High-price unshown recycle ecpm thresholds per position type. */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnShowRecycleFields;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        /** client bid flag. */
        @JSONField(name = "clientBid")
        public boolean clientBid;

        /** Enable pool merging. */
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
    }

    public static class EcpmConfig {
        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;
    }

    public static class PositionAdTypeConfig {
        @JSONField(name = "id")
        @Deprecated
        public int id;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;

        public static PositionAdTypeConfig createDefault() {
            PositionAdTypeConfig defaultConfig = new PositionAdTypeConfig();
            defaultConfig.expireTime = 30;
            defaultConfig.overTime = 5000;
            return defaultConfig;
        }
    }

    public static class BasePoolConfig {
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "positionId")
        public List<String> positionIds;

        @JSONField(name = "poolId")
        public String poolId;
    }

    public final static class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    public final static class PlatformLimit {
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
    }
}
