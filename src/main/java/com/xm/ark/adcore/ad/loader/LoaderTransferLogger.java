package com.xm.ark.adcore.ad.loader;

import unnamed.StatisticsReporter;

/** Reports an ad that left a pool unshown together with the one that took its place. */
public class LoaderTransferLogger {

    public static void logTransfer(AdLoader canceled, AdLoader replacement) {
        if (canceled == null) {
            return;
        }
        // Without a replacement, the position and session are reported as null.
        StatisticsReporter.reportCacheState(canceled.getStatisticsAdBean(),
                replacement != null ? replacement.getPositionId() : null, 2,
                replacement != null ? replacement.getSessionId() : null);
    }
}
