package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * The server's time as the SDK knows it, and day comparisons.
 */
public class TimeCompat {

    /**
     * Server time minus device time in ms, 0 until a server time arrives; a server 1000 ms ahead
     * gives 1000.
     */
    private static long offset;

    /**
     * Keeps the difference between the server's time and this device's.
     */
    public static void updateCurrentTime(long serverTime) {
        // Zero or negative times are ignored, keeping the last offset.
        if (serverTime > 0) {
            offset = serverTime - System.currentTimeMillis();
        }
    }

    public static boolean isSameDay(long first, long second) {
        // Days are split in the device's default time zone.
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
