/*
 * Detects repeated ad clicks and watches for monitored ad pages opening. It does this through one
 * process-wide instance that also receives activity lifecycle callbacks. updateClickXY compares
 * each touch-up point with the previous one and sets clickSame; destroying any activity resets it.
 * startMonitor registers class-name keywords for an ad key, activity creation marks each key whose
 * keyword matches, and stopMonitor reports and clears that mark. saveResuourceId separately
 * records resource IDs per key and reports repeats.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description 广告操作控制
 * 1. 记录广告点击坐标，判断是否重复点击同一位置
 * 2. 监控广告相关页面是否已打开
 */

public class AdActionControl implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so that a thread reading a non-null instance in getInstance sees a fully
     * constructed object under double-checked locking.
     */
    private static volatile AdActionControl instance;
    private final String tagKey = StringCipher.decrypt("");

    HashSet<String> activityNames = new HashSet<>();

    private boolean clickSame;
    private float clickX;
    private float clickY;

    /**
     * Filled by checkMonitoredActivity and emptied per key by startMonitor and stopMonitor.
     */
    private HashSet<String> clickedAdIds = new HashSet<>(); //记录监控页面已打开的广告KEY

    private ConcurrentHashMap<String, ArrayList<String>> monitorKeywords = new ConcurrentHashMap<>();//存储广告监控的页面名称关键字


    private ConcurrentHashMap<String, HashSet<String>> resourceIdsByKey = new ConcurrentHashMap<>();//存储广告的资源ID集合

    private AdActionControl() {
    }

    /**
     * The lock is taken only while instance is still null, and the second check stops two racing
     * threads from both constructing.
     */
    public static AdActionControl getInstance() {
        if (instance == null) {
            synchronized (AdActionControl.class) {
                if (instance == null) {
                    instance = new AdActionControl();
                }
            }
        }
        return instance;
    }

    /**
     * A single activity can mark several keys if its name matches keywords from more than one
     * list.
     */
    private void checkMonitoredActivity(Activity activity) {

        for (Map.Entry<String, ArrayList<String>> entry : monitorKeywords.entrySet()) {
            ArrayList<String> monitorIds = entry.getValue();

            if (monitorIds == null) continue;
            for (String s : monitorIds) {
                // This is a substring match on the class name relative to the package, so the
                // keyword "Reward" matches "ui.RewardVideoActivity".
                if (activity.getLocalClassName().contains(s)) {

                    clickedAdIds.add(entry.getKey());

                }
            }

        }

    }

    /**
     * clickSame is cleared whichever activity is destroyed, not only the ad page.
     */
    private void clearActivity(Activity activity) {
        String gName = activity.getLocalClassName();

        /**
         * Activity销毁时将 clickSame 重置为 false
         */
        clickSame = false;
        activityNames.remove(gName);

    }

    public boolean isClickSame() {
        return clickSame;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        // Exceptions are swallowed so a monitoring failure never escapes into the framework's
        // lifecycle dispatch.
        try {
            checkMonitoredActivity(activity);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            clearActivity(activity);
        } catch (Exception e) {

        }
    }


    /**
     * Returns true only when resourceId was already recorded for key: saving ("a","r1") returns
     * false, and saving it again returns true. An empty or null ID records nothing and returns
     * false, and a null key makes ConcurrentHashMap throw, which is caught and yields false.
     */
    public boolean saveResuourceId(String key, String resourceId) {

        if (TextUtils.isEmpty(resourceId)) {
            return false;
        }

        try {
            HashSet<String> set = resourceIdsByKey.get(key);

            if (set == null) {
                set = new HashSet<>();
                set.add(resourceId);
                resourceIdsByKey.put(key, set);
                return false;
            }

            return !set.add(resourceId);
        } catch (Throwable throwable) {

        }


        return false;
    }


    /**
     * Clearing any earlier hit first means only activities created after this call count. A null
     * list makes put throw, which is caught, leaving the key unregistered.
     */
    public void startMonitor(String key, ArrayList<String> activityIds) {
        try {
            clickedAdIds.remove(key);
            monitorKeywords.put(key, activityIds);
        } catch (Exception ex) {

        }
    }

    /**
     * 判断该广告监控的页面是否已打开，已打开则停止监控
     *
     * @param key 广告KEY
     * @return true 监控的页面已打开
     */
    public boolean stopMonitor(String key) {
        try {
            // On no match the keywords stay registered, so monitoring continues until a later call
            // sees a hit.
            if (!clickedAdIds.contains(key)) {
                return false;
            }

            clickedAdIds.remove(key);
            monitorKeywords.remove(key);
            return true;
        } catch (Exception ex) {

        }
        // Reached only when the check throws, and such a failure is reported the same as an opened
        // page.
        return true;
    }


    /**
     * Sets clickSame when the new point equals the previous one and both coordinates are nonzero;
     * (120,300) twice sets it, while (0,300) twice does not. This method never sets it back to
     * false. Because the fields start at 0, the first click can never match.
     */
    public void updateClickXY(float x, float y) {
        if (clickX == x && clickY == y && x != 0f && y != 0f) {
            clickSame = true;
        }
        this.clickX = x;
        this.clickY = y;
    }
}
