package com.xm.ark.adcore.ad.statistics.bean;

/** A statistics record; its JSON fields are those its class marks. */
public class StatisticsBean {
}
