/*
 * Keeps a day key and a running click count in private prefs; a new day restarts the count at one.
 */
package com.xm.ark.adcore.utils.prefs;

import android.content.Context;

/** Counts the ad clicks of the day, kept across starts. */
public class AdClickHelper {

    private static final String PREFS = "scene_ad_click";

    public static void onAdClick(Context context) {
        if (context == null) {
            return;
        }
        // Whole days since the epoch in UTC, so the count resets at UTC midnight; for example,
        // 172,800,000 ms gives day "2".
        String today = String.valueOf(System.currentTimeMillis() / 86_400_000L);
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = today.equals(prefs.getString("day", null)) ? prefs.getInt("count", 0) : 0;
        prefs.edit().putString("day", today).putInt("count", count + 1).apply();
    }

}
