/*
 * Shows the base page with only the withdraw title, passing null so no body text is given to show.
 */
package com.quavafen.stepaward.module.dialog.withdraw;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 提现弹窗
 */
public class MineWithdrawDialogActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.withdraw_title, null);
    }
}
