/*
 * Activity that holds a CountdownDialog built from the countdownTime extra, which is 0 when
 * absent, and finishes when the dialog reports that it was dismissed.
 */
package com.quavafen.stepaward.module.dialog.countdown;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 显示倒计时弹窗 (路由参数 countdownTime, 毫秒); 确定或弹窗关闭时页面结束
 */
public class ShowCountdownDialogActivity extends Activity {

    private CountdownDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new CountdownDialog(this, getIntent().getLongExtra("countdownTime", 0), new CountdownDialog.CountdownListener() {
            @Override
            public void onConfirm() {
                // Confirm only dismisses the dialog; finishing is left to the onDismiss callback.
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.show();
    }
}
