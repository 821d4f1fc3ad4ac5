package com.obraren.tool.statistics.internal.crashreport;

/**
 * How the user learns of a crash report.
 */
public enum ReportingInteractionMode {
    /**
     * NOTIFICATION is the only mode, so the user always learns of a report through a notification.
     */
    NOTIFICATION
}
