/*
 * Eager singleton whose init keeps the application Context, not the passed Application itself, and
 * then calls NotifyTimeManager's fetchNotificationTime.
 */
package com.quavafen.stepaward.module.notify;

import android.app.Application;
import android.content.Context;

/**
 * 通知管理: 启动时取得应用的 Context, 供之后发通知, 并取得补发通知的每日次数与间隔 (本地尚无时)
 */
public final class NotifyManager {

    public static final NotifyManager INSTANCE = new NotifyManager();

    private Context context;

    private NotifyManager() {
    }

    public void init(Application application) {
        context = application.getApplicationContext();
        NotifyTimeManager.INSTANCE.fetchNotificationTime();
    }
}
