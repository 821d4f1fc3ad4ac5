/*
 * Shows the sign award page with its double button hidden until the presenter reports that a sign
 * ad is available through SignAwardView. A tap on the button asks the presenter for the double
 * award info. The presenter is created in onCreate, starts loading at once, and is released in
 * onDestroy.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInShowAdBean;

/**
 * 签到奖励弹窗: 打开时取得签到广告的配置, 有广告时显示翻倍按钮; 翻倍按钮取得翻倍奖励信息, 之后不再显示
 */
public class SignAwardDialogActivity extends BasePageActivity implements SignAwardView {

    private SignAwardPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.sign_award_title, null);
        actionButton.setText(R.string.sign_award_double);
        // Hidden from the start, so the button only appears once showSignAd is called.
        actionButton.setVisibility(View.GONE);
        presenter = new SignAwardPresenter(this, this);
        presenter.loadSignAd(false);
    }

    @Override
    protected void onAction() {
        presenter.loadDoubleAwardInfo();
    }

    @Override
    public void showSignAd(ZjtxSignInShowAdBean signInShowAdBean, boolean z) {
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignAdUnavailable() {
        // Hides the button again if the presenter reports no ad, even after it had been shown.
        actionButton.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the page itself is torn down.
        presenter.destroy();
        super.onDestroy();
    }
}
