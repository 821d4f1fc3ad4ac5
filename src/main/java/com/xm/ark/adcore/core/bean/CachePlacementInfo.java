/*
 * Mutable record of one cached placement: id, source, eCPM, priority and start time, each with a
 * plain getter and setter and no checks.
 */
package com.xm.ark.adcore.core.bean;

public class CachePlacementInfo {

    private String placementId;
    private String sourceId;
    /**
     * Boxed, so it is null until it is set; unboxing it into a double before then throws a
     * NullPointerException.
     */
    private Double placementEcpm;
    private String priority;
    /**
     * Holds Java's default of 0 until setStartTime is called.
     */
    private long startTime;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Double getPlacementEcpm() {
        return placementEcpm;
    }

    public void setPlacementEcpm(Double placementEcpm) {
        this.placementEcpm = placementEcpm;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
