/*
 * Shows the sign-in reward as a coin count times a multiple, and relabels the action button when a
 * jumpUrl extra is present. The button then opens that address in the common web page before
 * closing.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 签到结果弹窗: 奖励金币 (乘以倍数); 带跳转网址时, 按钮打开该网页
 */
public class SignInResultDialogActivity extends BasePageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A multiple below 1, or none, counts as 1: rewardCoin 20 with multiple 3 shows 60, and
        // with multiple 0 it shows 20.
        int coin = getIntent().getIntExtra("rewardCoin", 0) * Math.max(getIntent().getIntExtra("multiple", 1), 1);
        show(R.string.sign_result_title, getString(R.string.coin_count, coin));
        // Only the label changes here; the navigation itself happens in onAction.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jumpUrl"))) {
            actionButton.setText(R.string.sign_result_view);
        }
    }

    @Override
    protected void onAction() {
        String jumpUrl = getIntent().getStringExtra("jumpUrl");
        if (!TextUtils.isEmpty(jumpUrl)) {
            ARouter.getInstance().build("/web/CommonWebViewPage").withString("html", jumpUrl).navigation(this);
        }
        // finish runs whether or not a page was opened, so the button always closes this dialog.
        finish();
    }
}
