/*
 * Plain bean for one loaded ad. It holds the source type, position type and id, third-party eCPM,
 * stgId, session id, a result flag, the AdSourceType, the ad app's package name and sameResource.
 * Every field has its own getter and setter, which store and return values unchecked.
 */
package com.xm.ark.adcore.ad.data;

import com.xm.ark.adcore.global.AdSourceType;

/** What the app may read of a loaded ad. */
public class AdInfo2 {

    private String sourceType;
    private int positionType;
    /**
     * thirdEcpm is a boxed Double, so it stays null until set; unboxing it into a double before
     * then throws NullPointerException.
     */
    private Double thirdEcpm;
    private String stgId;
    private String sessionId;
    private String positionId;
    /**
     * stimulateResult starts false and positionType starts 0, so an unset value cannot be told
     * from a real false or 0.
     */
    private boolean stimulateResult;
    private AdSourceType adSourceType;
    private String adAppPackageName;
    private String sameResource;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    /**
     * Returns null when nothing was set; check it before any arithmetic.
     */
    public Double getThirdEcpm() {
        return thirdEcpm;
    }

    public void setThirdEcpm(Double thirdEcpm) {
        this.thirdEcpm = thirdEcpm;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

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

    public boolean isStimulateResult() {
        return stimulateResult;
    }

    public void setStimulateResult(boolean stimulateResult) {
        this.stimulateResult = stimulateResult;
    }

    public AdSourceType getAdSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public String getSameResource() {
        return sameResource;
    }

    public void setSameResource(String sameResource) {
        this.sameResource = sameResource;
    }
}
