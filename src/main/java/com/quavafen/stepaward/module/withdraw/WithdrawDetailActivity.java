/*
 * Withdraw record page that only sets its title through the base page's show, passing null for the
 * body text.
 */
package com.quavafen.stepaward.module.withdraw;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 提现记录页面
 */
public class WithdrawDetailActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.withdraw_detail_title, null);
    }
}
