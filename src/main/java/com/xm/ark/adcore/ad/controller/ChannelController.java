/*
 * Lazily built singleton that hands an activity channel to StatisticsReporter's uploadEvent, using
 * the application Context.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.xm.ark.statistics.StatisticsReporter;

/** Reports the activity channel the user came in by. */
public class ChannelController {

    private static volatile ChannelController instance;

    private final Context context;

    private ChannelController(Context context) {
        // Keeps the application Context so the long-lived singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public static ChannelController getInstance(Context context) {
        // Double-checked locking with a volatile field. The Context passed on any call after the
        // first is ignored.
        if (instance == null) {
            synchronized (ChannelController.class) {
                if (instance == null) {
                    instance = new ChannelController(context);
                }
            }
        }
        return instance;
    }

    public void reportEvent(String activityChannel) {
        StatisticsReporter.getInstance(context).uploadEvent(activityChannel);
    }
}
