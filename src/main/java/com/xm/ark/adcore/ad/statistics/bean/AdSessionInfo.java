/*
 * A plain holder of one show session's identifiers, timings, position and strategy names, prices
 * and outcome. Apart from its accessors, its only logic is getCode, which chooses between two
 * stored codes using the success flag. Fields keep Java defaults until set, so readers must tell
 * an unset 0 or false from a real value themselves. The boxed fields (requestTime, ecpm,
 * ecpmReveal) are the only ones that can be null.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/** One tracked show session of a worker: when it began, loaded and finished, and how it ended. */
public class AdSessionInfo {

    private String sessionId;
    private String positionId;
    private int loaderCode;
    private String requestKey;
    /**
     * resultCode is set and read on its own; getCode never looks at it and uses responseCode or
     * errorCode instead.
     */
    private int resultCode;
    private int stage;
    private long loadStartTime;
    /**
     * Unlike the other times, this is a boxed Long, so it is null until setRequestTime runs.
     * Unboxing it into a long before then throws a NullPointerException.
     */
    private Long requestTime;
    private long finishTime;
    private long beginTime;
    private long cacheTime;
    private boolean loaded;
    /**
     * ecpm and ecpmReveal are boxed Doubles that stay null when no price was set, not 0.0, so
     * check them for null before doing arithmetic.
     */
    private Double ecpm;
    private Double ecpmReveal;
    private String adScene;
    private String sceneName;
    private long loadTime;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String extra;
    /**
     * Here priority is an int, while StatisticsAdBean keeps its priority as a String, so copying
     * between them needs a conversion.
     */
    private int priority;
    /**
     * success defaults to false, so a session whose success was never set takes errorCode in
     * getCode, which is 0 if that was never set either.
     */
    private boolean success;
    private int status;
    private int responseCode;
    private String message;
    private int errorCode;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getLoaderCode() {
        return loaderCode;
    }

    public void setLoaderCode(int loaderCode) {
        this.loaderCode = loaderCode;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Long getRequestTime() {
        return requestTime;
    }

    /**
     * Accepts null, which puts the field back into its unset state.
     */
    public void setRequestTime(Long requestTime) {
        this.requestTime = requestTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public Double getEcpmReveal() {
        return ecpmReveal;
    }

    public void setEcpmReveal(Double ecpmReveal) {
        this.ecpmReveal = ecpmReveal;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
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

    /**
     * The accessors use a capital V (getVAdPosId), while StatisticsAdBean names its pair
     * getvAdPosId/setvAdPosId, so code that matches on accessor names must handle both forms.
     */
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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The session's result code: its error code when it failed, else its response code. */
    public int getCode() {
        // e.g. success true, responseCode 5 and errorCode 9 give 5; with success false the same
        // fields give 9, and responseCode is ignored.
        return success ? responseCode : errorCode;
    }
}
