package com.xm.ark.adcore.utils.ap;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringCipher;

/**
 * 记录各种状态的工具类
 */
public class PrefsRecorder {

    /**
     * 应用最后一次启动的时间
     */
    private static final String LAST_LAUNCH = StringCipher.decode("");

    /**
     * 首次启动的时间
     */
    private static final String FIRST_LAUNCH_TIME = StringCipher.decode("");


    private static final String PREFS_NAME = StringCipher.decode("");

    public static void recordLaunchTime(Context context) {
        SharePrefenceUtils sharePrefInstance = new SharePrefenceUtils(context, PREFS_NAME);
        long currentTime = System.currentTimeMillis();
        sharePrefInstance.putLong(LAST_LAUNCH, currentTime);
    }

    public static void recordFirstLaunchTime(Context context) {
        SharePrefenceUtils sharePrefInstance = new SharePrefenceUtils(context, PREFS_NAME);

        long firstLaunchTime = sharePrefInstance.getLong(FIRST_LAUNCH_TIME);
        if (firstLaunchTime <= 0) {
            long currentTime = System.currentTimeMillis();
            sharePrefInstance.putLong(FIRST_LAUNCH_TIME, currentTime);
        }
    }
}
