package com.xm.ark.adcore.core.bean;

/** The cached ad that a new load has to outbid. */
public class CacheBiddingInfo extends CachePlacementInfo {

    /**
     * These setters write the parent's fields under the parent's names: positionId becomes
     * placementId, sourceType becomes sourceId.
     */
    public void setPositionId(String positionId) {
        setPlacementId(positionId);
    }

    public void setSourceType(String sourceType) {
        setSourceId(sourceType);
    }

    public void setEcpm(double ecpm) {
        setPlacementEcpm(ecpm);
    }

    public void setCacheTime(long cacheTime) {
        setStartTime(cacheTime);
    }
}
