/*
 * Holds the mutable counters and flags of one request session. Every field starts at Java's
 * default (0, false or null) and changes only through its setter, so callers read and write it
 * step by step as the request goes on. The StatisticsAdBean it carries is held by reference, so
 * changes made through either holder are seen by both.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/** The counters of one worker's request (one session): sources asked, filled, and whether it was reported. */
public class AdRequestStats {

    /**
     * Both times stay 0 until their setters run, so a 0 here means the stage was never stamped
     * rather than a real time.
     */
    private long requestStartTime;
    private long loadStartTime;
    private StatisticsAdBean statisticsAdBean;
    /**
     * Both setRequestType and setStratifyType write this one field, so whichever of them ran last
     * decides what getRequestType returns.
     */
    private String requestType;
    private int requestNum;
    private boolean requestAllowed;
    private boolean requestDone;
    /**
     * Kept apart from StatisticsAdBean's own fillCount: setting one does not update the other.
     */
    private int fillCount;
    private boolean pendingRequest;
    private boolean reported;

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.statisticsAdBean = statisticsAdBean;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public int getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public boolean isRequestAllowed() {
        return requestAllowed;
    }

    public void setRequestAllowed(boolean requestAllowed) {
        this.requestAllowed = requestAllowed;
    }

    public boolean isRequestDone() {
        return requestDone;
    }

    public void setRequestDone(boolean requestDone) {
        this.requestDone = requestDone;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public boolean isPendingRequest() {
        return pendingRequest;
    }

    public void setPendingRequest(boolean pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    /** The kind of strategy the request ran (single or layered, with or without bidding). */
    public void setStratifyType(String stratifyType) {
        // Writes the same field as setRequestType; e.g. setRequestType("a") followed by
        // setStratifyType("b") leaves getRequestType() returning "b".
        this.requestType = stratifyType;
    }
}
