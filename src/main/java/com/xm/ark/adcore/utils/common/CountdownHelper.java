package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

import unnamed.TimerCallback;

/**
 * 倒计时任务
 *
 */
 
public class CountdownHelper {

    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    private CountdownHelper(final TimerCallback callback) {
        timer = new CountDownTimer(timeoutMillis, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(0);
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    public static CountdownHelper start(TimerCallback callback) {
        return new CountdownHelper(callback);
    }
}
