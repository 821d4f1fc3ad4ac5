package com.xm.ark.adcore.ad.statistics.bean;

/** A stored config that could not be read back. */
public class ErrorStatisticsBean extends StatisticsBean {
    /**
     * Public fields set directly. Each is null until assigned.
     */
    public String positionId;
    public String rawData;
    public String message;
}
