/*
 * Settings page whose action button is relabelled as logout and hands the tap to SettingPresenter.
 * Of the SettingView callbacks, showError toasts the given message, and onSuccess toasts the done
 * text and closes the page.
 */
package com.quavafen.stepaward.module.setting;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BasePageActivity;

/**
 * 设置页面: 退出登录
 */
public class SettingActivity extends BasePageActivity implements SettingView {

    private SettingPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.setting_title, null);
        actionButton.setText(R.string.logout);
        // The presenter gets this activity twice: as its Context and as the SettingView it reports
        // to.
        presenter = new SettingPresenter(this, this);
    }

    @Override
    protected void onAction() {
        presenter.logout();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, R.string.logout_done, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base class tears the page down.
        presenter.destroy();
        super.onDestroy();
    }
}
