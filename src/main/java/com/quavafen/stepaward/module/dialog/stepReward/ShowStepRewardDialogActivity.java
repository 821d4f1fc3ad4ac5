/*
 * Hosts a StepRewardDialog built from the code, type and coinId extras, where missing ints default
 * to 0, and finishes itself when that dialog is dismissed.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 显示步数奖励弹窗 (步数 code, 奖励档位 type, 任务 coinId); 弹窗关闭时页面结束
 */
public class ShowStepRewardDialogActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StepRewardDialog dialog = new StepRewardDialog(this, getIntent().getIntExtra("code", 0),
                getIntent().getIntExtra("type", 0), getIntent().getStringExtra("coinId"));
        dialog.setListener(new StepRewardDialog.StepRewardDialogListener() {
            @Override
            public void onDismiss() {
                // The activity sets no content view of its own, so it ends together with the
                // dialog.
                finish();
            }

            @Override
            public void onVideoFinish() {
            }
        });
        dialog.show();
    }
}
