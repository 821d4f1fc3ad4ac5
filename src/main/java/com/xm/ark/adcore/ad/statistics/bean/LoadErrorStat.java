package com.xm.ark.adcore.ad.statistics.bean;

/** A config fetch that failed. */
public class LoadErrorStat extends StatisticsBean {
    /**
     * Public fields with no setters. Both stay null until assigned.
     */
    public String errorType;
    public String errorMsg;
}
