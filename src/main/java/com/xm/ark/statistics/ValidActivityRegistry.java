package com.xm.ark.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.BaseApplicationProxy;

import java.util.HashSet;
import java.util.Set;

class ValidActivityRegistry {
    private static ValidActivityRegistry instance;

    private final Set<String> validActivities;

    private ValidActivityRegistry() {
        validActivities = new HashSet<>();
    }

    static ValidActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ValidActivityRegistry();
        }

        return instance;
    }

    /**
     * 校验指定Activity是否已注册
     */
    private boolean isValid(String activity) {
        if (TextUtils.isEmpty(activity)) {
            return false;
        }

        return validActivities.contains(activity);
    }

    /**
     * 注册一个Activity，用来校验后续activity的show是否存在错误
     */
    void register(String activity) {
        validActivities.add(activity);
    }

    void checkActivity(String activity) {
        Context context = BaseApplicationProxy.getContext();
        if (!isValid(activity)) {
            onInvalidActivity(context.getResources().getString(R.string.activity_show_invalid_activity, activity));
        }
    }

    /**
     * 对应Activity校验不通过时调用
     */
    private void onInvalidActivity(String message) {
    }
}
