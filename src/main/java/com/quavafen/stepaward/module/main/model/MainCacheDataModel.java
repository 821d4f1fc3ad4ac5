/*
 * Wraps the private main_cache preferences that hold the saved tab list, a show flag and pop-up
 * info. ready is a plain field, so it lives only in memory and starts false for each new instance.
 */
package com.quavafen.stepaward.module.main.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 主页面的本地数据: 上次的 tab 列表, 显示标记, "我的"页弹窗信息; 以及本次是否已按过返回键
 */
public class MainCacheDataModel {

    private static final String KEY_MAIN_TABS = "main_tabs";
    private static final String KEY_SHOW_FLAG = "show_flag";
    private static final String KEY_POP_UPS = "pop_ups";
    private static final String KEY_POP_UPS_NUM = "pop_ups_num";

    private final SharedPreferences preferences;
    private boolean ready;

    public MainCacheDataModel(Context context) {
        // MODE_PRIVATE limits the preferences file to this app.
        preferences = context.getSharedPreferences("main_cache", Context.MODE_PRIVATE);
    }

    public void saveMainTabs(String tabs) {
        // apply writes to disk in the background, while a read made right after already sees the
        // new value in memory.
        preferences.edit().putString(KEY_MAIN_TABS, tabs).apply();
    }

    public String getMainTabs() {
        // Returns an empty string until tabs have been saved.
        return preferences.getString(KEY_MAIN_TABS, "");
    }

    public boolean getShowFlag() {
        // Reads false until setShowFlag has stored a value.
        return preferences.getBoolean(KEY_SHOW_FLAG, false);
    }

    public void setShowFlag(boolean show) {
        preferences.edit().putBoolean(KEY_SHOW_FLAG, show).apply();
    }

    public boolean isReady() {
        return ready;
    }

    public void markReady() {
        ready = true;
    }

    public void savePopUpsInfo(boolean popUps, int num) {
        // Both values go into one edit, so they are stored together.
        preferences.edit().putBoolean(KEY_POP_UPS, popUps).putInt(KEY_POP_UPS_NUM, num).apply();
    }
}
