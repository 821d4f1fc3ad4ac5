/*
 * Sign-in page driven by SignPresenter. onCreate shows a loading text and requests sign info with
 * the route's entry, and the SignView methods then fill the text. The reminder state lives in
 * notificationEnabled, which only setNotificationEnabled changes. The presenter follows the page's
 * resume, pause and destroy.
 */
package com.quavafen.stepaward.module.sign;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

/**
 * 签到页面: 打开时取得签到信息, 可领取时领取签到奖励; 按钮开关签到提醒
 */
public class SignActivity extends BasePageActivity implements SignView {

    protected SignPresenter presenter;
    private boolean notificationEnabled;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.sign_title, getString(R.string.loading));
        // Starts with the reminder marked off, so the button offers to turn it on until told
        // otherwise.
        setNotificationEnabled(false);
        presenter = new SignPresenter(this, this);
        presenter.requestSignInfo(getEntry());
    }

    /**
     * 页面的入口 (路由参数 entry)
     */
    protected String getEntry() {
        return getIntent().getStringExtra("entry");
    }

    @Override
    protected void onAction() {
        // Passes the current state, not the wanted one; the button text changes only when
        // setNotificationEnabled runs.
        presenter.toggleNotification(notificationEnabled);
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        notificationEnabled = enabled;
        // The label names the opposite action: sign_remind_off while on, sign_remind_on while off.
        actionButton.setText(enabled ? R.string.sign_remind_off : R.string.sign_remind_on);
    }

    @Override
    public void showEmptyState() {
        // Appends below the existing text instead of replacing it, so the loading line stays above
        // the empty notice.
        textView.append("\n" + getString(R.string.sign_empty));
    }

    @Override
    public void showSignState(SignResponseData data) {
        // A null result leaves the current text untouched.
        if (data != null) {
            textView.setText(getString(R.string.sign_state, data.getSignCount(), data.getSignCountToday()));
        }
    }

    @Override
    public void showSignReward(SignDialogRewardResData data) {
        textView.append("\n" + getString(R.string.sign_reward, data.getSignInAwardCoin()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        // The presenter pauses before the base class does, and resumes after it.
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
