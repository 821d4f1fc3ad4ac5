/*
 * Shows the base page with the permission award title and the coin extra formatted as a coin
 * count, so a missing extra shows 0.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 授权奖励弹窗: 得到的金币
 */
public class PermissionAwardDialogActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.permission_award_title, getString(R.string.coin_count, getIntent().getIntExtra("coin", 0)));
    }
}
