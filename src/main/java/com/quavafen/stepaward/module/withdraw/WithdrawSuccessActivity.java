/*
 * Success page whose body is built from the intent's amount, orderNo and time extras.
 */
package com.quavafen.stepaward.module.withdraw;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 提现成功页面: 金额, 订单号, 时间
 */
public class WithdrawSuccessActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing time extra defaults to 0 millis, so the epoch moment is formatted. A missing
        // amount or orderNo is passed on as null.
        show(R.string.withdraw_success_title, getString(R.string.withdraw_success_text, getIntent().getStringExtra("amount"), getIntent().getStringExtra("orderNo"),
                TimeUtils.millis2String(getIntent().getLongExtra("time", 0))));
    }
}
