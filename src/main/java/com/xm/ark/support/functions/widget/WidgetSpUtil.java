package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Calendar;

class WidgetSpUtil {
    private SharePrefenceUtils prefs;
    private static WidgetSpUtil instance;

    private WidgetSpUtil(Context mContext) {
        prefs = new SharePrefenceUtils(mContext, StringCipher.decrypt(""));
    }

    public static WidgetSpUtil getInstance(Context mContext) {
        if (instance == null) {
            instance = new WidgetSpUtil(mContext);
        }
        return instance;
    }

    boolean isNoMoreShow() {
        return prefs.getBoolean(StringCipher.decrypt(""), false);
    }

    void saveNoMoreShow() {
        prefs.putBoolean(StringCipher.decrypt(""), true);
    }

    boolean isShortcutAdded() {
        return prefs.getBoolean(StringCipher.decrypt(""), false);
    }

    void markShortcutAdded(){
        prefs.putBoolean(StringCipher.decrypt(""), true);
    }

    void setGuideEnabled(boolean enabled) {
        prefs.putBoolean(StringCipher.decrypt(""), enabled);
    }

    void saveShowDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringCipher.decrypt(""), day);
    }

    boolean isShownToday() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return prefs.getInt(StringCipher.decrypt("")) == today;
    }


    void setShortcutAdded(boolean b) {
        prefs.putBoolean(StringCipher.decrypt(""), b);
    }

    void resetPending() {
        prefs.putBoolean(StringCipher.decrypt(""), false);
    }

    boolean isDismissedToday() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return prefs.getInt(StringCipher.decrypt("")) == today;
    }

    boolean isGuideEnabled() {
        return prefs.getBoolean(StringCipher.decrypt(""), true);
    }

    boolean isPendingReset() {
        return prefs.getBoolean(StringCipher.decrypt(""), false);
    }

    void saveDismissDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringCipher.decrypt(""), day);
    }

}
