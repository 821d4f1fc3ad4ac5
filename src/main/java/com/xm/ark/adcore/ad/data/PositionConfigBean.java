/*
 * Holds one ad position's config. That covers its position and pool ids, stgId, cache switches and
 * limits, and two lists of PositionConfigItem sources, adConfig and bidConfigs. Three checks sit
 * on top: isEmpty reads the two lists, isSuccess reads errorMsg, and isCache reads a flag set
 * through setCache. Each of the three carries @JSONField(serialize = false, deserialize = false)
 * so fastjson leaves it out. Every other method is a plain getter or setter that stores and
 * returns values as given, with lists and maps kept by reference and no checks.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The config of one ad position: its strategy (stgId), the waterfall of ad sources (adConfig) and the bidding
 * sources (bidConfigs), with the cache switches of the position.
 */
public class PositionConfigBean {

    /** Set when a config could not be had; read by those that hand a failed config on. */
    public String errorMsg;

    /**
     * stgId is kept here and also on each PositionConfigItem; the two are separate fields and
     * nothing here keeps them equal.
     */
    private String stgId;
    private String stgName;
    /**
     * The int fields (adPositionType, showLimit, muted, intervalTime) read 0 when never set, so an
     * unset value cannot be told from a real 0.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    /**
     * vAdPosId and vadPosName differ only in case; getVAdPosId and getVadPosName read different
     * fields.
     */
    private String vAdPosId;
    private String vadPosName;
    /**
     * crowdId, audienceId, moduleId and moduleName are plain Strings that stay null until set.
     */
    private String crowdId;
    private String audienceId;
    private String cpAdPosId;
    private String moduleId;
    private String moduleName;
    /**
     * These five cache switches start false, so each is off unless set to true.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean usePreStg;
    private int showLimit;
    /**
     * ecpmLimit is a boxed Double, null when unset; callers must check it before unboxing.
     */
    private Double ecpmLimit;
    private int muted;
    private String ip;
    /**
     * adPoolId and adPoolName are among the fields that BottomAdPoolConfig.copy carries over to
     * pool items.
     */
    private String adPoolId;
    private String adPoolName;
    private int intervalTime;
    /**
     * limitAdId, limitPlatform, predictEcpmMap, adConfig and bidConfigs start null, not empty.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * limitStg is a single String, while limitAdId and limitPlatform are lists.
     */
    private String limitStg;
    private boolean algStrategy;
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * adConfig and bidConfigs alone decide isEmpty; there a null list and an empty list count the
     * same.
     */
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    /**
     * localCacheConfig and cache are separate flags; setting one leaves the other as it is.
     */
    private boolean localCacheConfig;
    private boolean cache;

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    /**
     * Returns 0 if never set; BottomAdPoolConfig.copy carries this value over as it is.
     */
    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /**
     * May return null; see ecpmLimit.
     */
    public Double getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(Double ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Returns the stored list itself, so a caller's add or remove changes this config.
     */
    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    /**
     * Keeps the given list, not a copy, so later changes made through the caller's reference show
     * up here.
     */
    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Returns the stored map, which may be null; check it before any lookup.
     */
    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    /**
     * May return null. BottomAdPoolConfig.copy hands this same list to the new item, so the two
     * beans then share it.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Same sharing as adConfig: the returned list is the stored one and may be null.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /** Read back from the local store rather than just fetched. */
    @JSONField(serialize = false, deserialize = false)
    public boolean isCache() {
        // Returns false until setCache(true) runs.
        return cache;
    }

    /** A config with no source to load. */
    @JSONField(serialize = false, deserialize = false)
    public boolean isEmpty() {
        // Both sides of && must hold. Example: adConfig null with bidConfigs [] gives true, but
        // adConfig with one item and bidConfigs null gives false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * True only while errorMsg is null. An empty string already counts as failure, which is what
     * BottomAdPoolConfig's error items carry.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isSuccess() {
        return errorMsg == null;
    }

    /** One ad source of the position: the network (adPlatform), its ad id and its place in the waterfall. */
    public static class PositionConfigItem {

        /**
         * Each item has its own stgId, ids, names and limits, apart from the enclosing config's
         * fields of the same names.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        /**
         * adStyle, adType, property and useIcon are ints, 0 when unset.
         */
        private int adStyle;
        private int adType;
        private String adTypeName;
        private boolean openShare;
        /**
         * priorityS and weightL are plain ints; both read 0 when unset.
         */
        private int priorityS;
        private int weightL;
        private int property;
        /**
         * revealEcpm and thirdEcpm are boxed Doubles and may be null.
         */
        private Double revealEcpm;
        private Double thirdEcpm;
        private int useIcon;
        private String adProductID;
        private String adPositionID;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * maxShowCount is 0 when unset; there is no separate marker for unset.
         */
        private int maxShowCount;
        private Double ecpmLimit;
        private int muted;
        private String ip;
        private int errorClickRate;
        private int screenAdCountDown;
        /**
         * bestWaiting is a long, unlike the other numeric fields of the item.
         */
        private long bestWaiting;
        private String recordShowCountKey;
        /**
         * The booleans openShare and shakeStatus start false.
         */
        private boolean shakeStatus;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        /**
         * Returns null when unset; unboxing it to double then throws NullPointerException.
         */
        public Double getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(Double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        /**
         * May return null, as revealEcpm can.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public int getUseIcon() {
            return useIcon;
        }

        public void setUseIcon(int useIcon) {
            this.useIcon = useIcon;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        /**
         * The item's own limit; it may be null whatever the enclosing config's ecpmLimit holds.
         */
        public Double getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(Double ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getErrorClickRate() {
            return errorClickRate;
        }

        public void setErrorClickRate(int errorClickRate) {
            this.errorClickRate = errorClickRate;
        }

        public int getScreenAdCountDown() {
            return screenAdCountDown;
        }

        public void setScreenAdCountDown(int screenAdCountDown) {
            this.screenAdCountDown = screenAdCountDown;
        }

        /**
         * Returns 0 when unset.
         */
        public long getBestWaiting() {
            return bestWaiting;
        }

        public void setBestWaiting(long bestWaiting) {
            this.bestWaiting = bestWaiting;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }

        public boolean isShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(boolean shakeStatus) {
            this.shakeStatus = shakeStatus;
        }
    }
}
