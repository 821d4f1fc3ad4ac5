/*
 * Opens the sign-in dialog at most once per calendar day, after the sign tab has stayed visible
 * for SHOW_DELAY ms. setSignTabVisible starts or cancels a single delayed task on the main looper.
 * When it fires, the task rechecks tab visibility, the app's foreground state and the sign page
 * state, then records the time in preferences and routes to the dialog.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.quavafen.stepaward.business.utils.PageStateUtils;
import com.quavafen.stepaward.business.utils.PreferenceUtils;

/**
 * 签到弹窗的计时: 福利 (签到) tab 显示满 SHOW_DELAY 毫秒, 应用在前台且不在签到页时, 打开签到弹窗, 每天一次;
 * 离开该 tab 取消计时
 */
public class SignTimerController {

    static final long SHOW_DELAY = 3000;
    /**
     * Holds the time the dialog was last shown; a stored 0 is treated as never shown.
     */
    private static final String SHOWN_DAY_KEY = "sign_dialog_shown_day";

    /**
     * Single lazily created instance, so every caller shares one visibility flag and one pending
     * task.
     */
    private static SignTimerController instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showSignDialog = this::showSignDialog;
    private boolean signTabVisible;

    public static synchronized SignTimerController getInstance(Context context) {
        if (instance == null) {
            instance = new SignTimerController();
        }
        return instance;
    }

    public void setSignTabVisible(boolean visible) {
        // Repeated calls with the same value are ignored, so staying on the tab does not restart
        // the 3000 ms countdown.
        if (visible == signTabVisible) {
            return;
        }
        signTabVisible = visible;
        // Removing first keeps at most one task pending, and hiding the tab cancels it.
        handler.removeCallbacks(showSignDialog);
        if (visible) {
            handler.postDelayed(showSignDialog, SHOW_DELAY);
        }
    }

    private void showSignDialog() {
        long shown = PreferenceUtils.getLong2(SHOWN_DAY_KEY);
        // State can change during the delay, so it is read again here: leaving the app 2 s after
        // opening the tab makes the task return without showing anything.
        if (!signTabVisible || !PageStateUtils.isAppVisible || PageStateUtils.isSignPage
                || shown != 0 && TimeUtils.isToday(shown)) {
            return;
        }
        // Saved before navigating, so any later run on the same day returns early.
        PreferenceUtils.putLong2(SHOWN_DAY_KEY, System.currentTimeMillis());
        ARouter.getInstance().build("/main/Dialog/SignInDialog").navigation();
    }
}
