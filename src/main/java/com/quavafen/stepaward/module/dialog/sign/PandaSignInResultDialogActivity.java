/*
 * Shows the base page with the sign-in result title and the rewardCoin extra formatted as a coin
 * count, so a missing extra shows 0.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 签到结果弹窗 (另一样式): 奖励金币
 */
public class PandaSignInResultDialogActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.sign_result_title, getString(R.string.coin_count, getIntent().getIntExtra("rewardCoin", 0)));
    }
}
