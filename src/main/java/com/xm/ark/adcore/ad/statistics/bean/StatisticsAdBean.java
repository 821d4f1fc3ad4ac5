/*
 * A flat record of what is tracked for one ad source through request, load and show: position and
 * strategy identifiers, creative details, cache and placement prices, counters and timestamps.
 * Callers usually start from makeCommonStatisticsAdBean, which copies the position-level fields
 * from a PositionConfigBean, then fill in source- and event-specific fields through the setters as
 * each stage happens. Two derived getters carry fastjson's JSONField(serialize = false), so
 * fastjson leaves them out when it writes the bean. Fields keep Java defaults until set, and the
 * boxed prices stay null rather than 0.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.HashMap;

/** The statistics record of one ad source's request, load and show. */
public class StatisticsAdBean extends StatisticsBean {

    /**
     * These creative and app description strings are stored exactly as the caller passes them;
     * nothing here checks, trims or defaults them.
     */
    private String adAppDeveloperName;
    private String adAppName;
    private String adAppPackageName;
    private String adDesc;
    private String adIcon;
    private String adImage;
    private String adMode;
    private String adModule;
    private String adModuleName;
    /**
     * makeCommonStatisticsAdBean fills adPosDbId from the config's getCpAdPosId and
     * adModule/adModuleName from getModuleId/getModuleName, so these field names differ from the
     * names of their sources.
     */
    private String adPosDbId;
    private String adPosId;
    private String adPosName;
    private String adPositionTypeName;
    private String adSdkVersionName;
    private String adStyle;
    private String adStyleName;
    private String adTitle;
    private String adpoolAdposId;
    private String advertiser;
    private String bidType;
    private String cachePlacementId;
    /**
     * The placement priorities are Strings, like priority below, so any numeric ordering has to
     * parse them first.
     */
    private String cachePlacementPriority;
    private String cachePoolStrWhenAdShow;
    private String cacheSourceId;
    private String configResultMessage;
    private String crowdId;
    private String csjRequestId;
    private String currentPlacementId;
    private String currentPlacementPriority;
    private String currentSourceId;
    private String fillAdpos;
    private String impressionType;
    private String loadMode;
    /**
     * mSessionId, reqSessionId, sessionId and sourceSessionId are four separate fields; setting
     * one leaves the others untouched, so each must be filled on its own.
     */
    private String mSessionId;
    private String mediation;
    private String mediationId;
    private String placementId;
    private String placementRequestId;
    private String positionId;
    private String predictId;
    /**
     * Here priority is a String, while AdSessionInfo keeps its priority as an int.
     */
    private String priority;
    private String reqSessionId;
    private String sessionId;
    private String sourceId;
    private String sourceSessionId;
    private String stgId;
    private String stgName;
    private String stgType;
    private String unitRequestType;
    private String vAdPosId;
    private String vAdPosName;
    /**
     * Stored as a String; the boolean setter overload turns its argument into the text "true" or
     * "false".
     */
    private String isSameResource;
    private boolean isClickSame;
    private boolean isShowWithView;
    private String adReflectionAbnormalClassName;
    /**
     * adEcpm, adEcpmReveal, ecpmLimit and cachePlacementEcpm are boxed Doubles that stay null
     * until set, while the three eCPMs after them are primitives that default to 0.0. Unboxing one
     * of the null ones throws a NullPointerException.
     */
    private Double adEcpm;
    private Double adEcpmReveal;
    private Double ecpmLimit;
    private Double cachePlacementEcpm;
    private double currentPlacementEcpm;
    private double adPoolCachePlacementEcpm;
    private double winAdPoolCachePlacementEcpm;
    private int adPositionType;
    private int adSdkVersionCode;
    private int adType;
    private int configResultCode;
    /**
     * Separate from AdRequestStats's fillCount; neither one updates the other.
     */
    private int fillCount;
    private int fillType;
    private int impressionOrder;
    private int preloadType;
    private int showLimit;
    /**
     * The caller supplies this int; the class never computes a hash itself.
     */
    private int targetAdWorkerHashCode;
    private int todayImpTimes;
    private int totalImpTimes;
    private int unitRequestNum;
    private int weight;
    /**
     * The time fields are longs that default to 0; startRequestTime and finishRequestTime are the
     * two that getAdRequestTake subtracts.
     */
    private long beforeShowTime;
    private long cacheTake;
    private long finishRequestTime;
    private long s2sRequestMaterialTime;
    private long s2sRequestPriceTime;
    private long startRequestTime;
    private long startShowTime;
    private long stratifyBestWaiting;
    /**
     * These flags all default to false, so an unset flag cannot be told apart from an explicit
     * false.
     */
    private boolean install;
    private boolean openShare;
    private boolean predict;
    private boolean singleAdOpenShare;
    private boolean useLocalStg;
    private boolean sourceRequestUpload;
    /**
     * Holds whatever map reference the setter receives, so later changes the caller makes to that
     * map show through here.
     */
    private HashMap<String, Double> predictEcpm;
    /**
     * This is org.json's JSONObject, not a fastjson type, even though the class uses fastjson
     * annotations.
     */
    private JSONObject eventDataJsonObject;

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdMode() {
        return adMode;
    }

    public void setAdMode(String adMode) {
        this.adMode = adMode;
    }

    public String getAdModule() {
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public void setAdPosDbId(String adPosDbId) {
        this.adPosDbId = adPosDbId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public void setAdSdkVersionName(String adSdkVersionName) {
        this.adSdkVersionName = adSdkVersionName;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public void setAdStyleName(String adStyleName) {
        this.adStyleName = adStyleName;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public void setAdpoolAdposId(String adpoolAdposId) {
        this.adpoolAdposId = adpoolAdposId;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
    }

    public String getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
    }

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public void setFillAdpos(String fillAdpos) {
        this.fillAdpos = fillAdpos;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * The accessors use a capital M (getMSessionId) for the field mSessionId.
     */
    public String getMSessionId() {
        return mSessionId;
    }

    public void setMSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public String getMediation() {
        return mediation;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public void setReqSessionId(String reqSessionId) {
        this.reqSessionId = reqSessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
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

    public String getStgType() {
        return stgType;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    /**
     * Lower-case v in getvAdPosId/setvAdPosId; makeCommonStatisticsAdBean fills this from the
     * config's getVAdPosId.
     */
    public String getvAdPosId() {
        return vAdPosId;
    }

    public void setvAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public void setvAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public String getIsSameResource() {
        return isSameResource;
    }

    /**
     * Stores the given string as is, including null.
     */
    public void setIsSameResource(String isSameResource) {
        this.isSameResource = isSameResource;
    }

    /**
     * String.valueOf on a boolean gives "true" or "false", so setIsSameResource(false) makes
     * getIsSameResource return the text "false".
     */
    public void setIsSameResource(boolean isSameResource) {
        this.isSameResource = String.valueOf(isSameResource);
    }

    /**
     * Writes the isClickSame field, whatever the spelling of the method name.
     */
    public void setIsCilckSame(boolean isClickSame) {
        this.isClickSame = isClickSame;
    }

    public void setIsShowWithView(boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    /**
     * Returns null when no eCPM was set, not 0.0.
     */
    public Double getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(Double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public Double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(Double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    public Double getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(Double ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public Double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    /**
     * Accepts null, which leaves the cache price unset.
     */
    public void setCachePlacementEcpm(Double cachePlacementEcpm) {
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    /**
     * A primitive, so it reads 0.0 when never set, unlike the boxed eCPMs above.
     */
    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        return winAdPoolCachePlacementEcpm;
    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public void setAdSdkVersionCode(int adSdkVersionCode) {
        this.adSdkVersionCode = adSdkVersionCode;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    /**
     * A plain int the caller sets; nothing here counts fills.
     */
    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getFillType() {
        return fillType;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public int getPreloadType() {
        return preloadType;
    }

    public void setPreloadType(int preloadType) {
        this.preloadType = preloadType;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public void setTodayImpTimes(int todayImpTimes) {
        this.todayImpTimes = todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public void setTotalImpTimes(int totalImpTimes) {
        this.totalImpTimes = totalImpTimes;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public long getBeforeShowTime() {
        return beforeShowTime;
    }

    public void setBeforeShowTime(long beforeShowTime) {
        this.beforeShowTime = beforeShowTime;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public void setCacheTake(long cacheTake) {
        this.cacheTake = cacheTake;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public long getS2sRequestMaterialTime() {
        return s2sRequestMaterialTime;
    }

    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
    }

    public long getS2sRequestPriceTime() {
        return s2sRequestPriceTime;
    }

    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        this.s2sRequestPriceTime = s2sRequestPriceTime;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public long getStartShowTime() {
        return startShowTime;
    }

    public void setStartShowTime(long startShowTime) {
        this.startShowTime = startShowTime;
    }

    /**
     * Stored as given; nothing in this class sets or derives this value.
     */
    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public void setOpenShare(boolean openShare) {
        this.openShare = openShare;
    }

    public boolean isPredict() {
        return predict;
    }

    public void setPredict(boolean predict) {
        this.predict = predict;
    }

    public boolean isSingleAdOpenShare() {
        return singleAdOpenShare;
    }

    public void setSingleAdOpenShare(boolean singleAdOpenShare) {
        this.singleAdOpenShare = singleAdOpenShare;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public void setUseLocalStg(boolean useLocalStg) {
        this.useLocalStg = useLocalStg;
    }

    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        this.sourceRequestUpload = sourceRequestUpload;
    }

    /**
     * Returns the stored map itself, so a caller that modifies it changes this bean's data.
     */
    public HashMap<String, Double> getPredictEcpm() {
        return predictEcpm;
    }

    public void setPredictEcpm(HashMap<String, Double> predictEcpm) {
        this.predictEcpm = predictEcpm;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    /**
     * Keeps the reference it is given, so later edits to that object appear in this bean.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }
    /** The eCPM the source really paid (its revealed eCPM). */
    @JSONField(serialize = false)
    public Double getTrueEcpm() {
        // Returns the same value as getAdEcpmReveal, null included; serialize = false stops
        // fastjson from writing a second copy of that value.
        return adEcpmReveal;
    }

    /**
     * Derived rather than stored, so fastjson leaves it out and the value is worked out from the
     * two timestamps whenever it is asked for.
     */
    @JSONField(serialize = false)
    public long getAdRequestTake() {
        // A plain subtraction of the stored times: start 1000 and finish 1350 give 350, and if
        // finishRequestTime is still 0 the result is -1000.
        return finishRequestTime - startRequestTime;
    }

    /** A record that carries the position's own fields. */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean config) {
        // Always returns a new bean and never null, whatever the config is.
        StatisticsAdBean bean = new StatisticsAdBean();
        // A null config gives a bean with every field at its default instead of throwing.
        if (config != null) {
            // Only position-level fields are copied; source-specific ones such as sourceId,
            // placementId, prices and times are left for later setters.
            bean.setAdPosName(config.getAdPosName());
            bean.setAdPositionType(config.getAdPositionType());
            bean.setAdPositionTypeName(config.getAdPositionTypeName());
            bean.setvAdPosId(config.getVAdPosId());
            bean.setvAdPosName(config.getVadPosName());
            // The config's getCpAdPosId goes into adPosDbId, not adPosId, so adPosId stays unset
            // here.
            bean.setAdPosDbId(config.getCpAdPosId());
            bean.setStgId(config.getStgId());
            bean.setStgName(config.getStgName());
            bean.setCrowdId(config.getCrowdId());
            // moduleId goes into adModule and moduleName into adModuleName.
            bean.setAdModule(config.getModuleId());
            bean.setAdModuleName(config.getModuleName());
        }
        return bean;
    }
}
