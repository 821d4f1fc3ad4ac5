/*
 * Runs the sign-in page as is, except that its entry value comes from the enter string extra,
 * which is null when absent.
 */
package com.quavafen.stepaward.module.dialog.sign;

import com.quavafen.stepaward.module.sign.SignActivity;

/**
 * 签到弹窗: 签到页面的弹窗形式, 入口为路由参数 enter
 */
public class SignInDialogActivity extends SignActivity {

    @Override
    protected String getEntry() {
        return getIntent().getStringExtra("enter");
    }
}
