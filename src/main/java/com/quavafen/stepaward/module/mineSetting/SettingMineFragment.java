/*
 * Turns the simple page layout into a settings tab: it sets a title, hides the text and close
 * views, and keeps a single logout button. Logout goes through MineSettingPresenter, which answers
 * through MineSettingView with an error toast or a done toast. The presenter is created with the
 * view and released in onDestroyView.
 */
package com.quavafen.stepaward.module.mineSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 设置 tab 页: 退出登录
 */
public class SettingMineFragment extends BaseFragment implements MineSettingView {

    private MineSettingPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_simple, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created once per view, matching the destroy call in onDestroyView.
        presenter = new MineSettingPresenter(getContext(), this);
        // The type witness makes the base fragment's findViewById return a TextView, so setText
        // can be called on it.
        this.<TextView>findViewById(R.id.page_title).setText(R.string.setting_title);
        findViewById(R.id.page_text).setVisibility(View.GONE);
        findViewById(R.id.page_close).setVisibility(View.GONE);
        Button logout = findViewById(R.id.page_action);
        logout.setText(R.string.logout);
        // Each tap calls logout on the presenter; the result comes back through showError or
        // onSuccess.
        logout.setOnClickListener(v -> presenter.logout());
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(getContext(), R.string.logout_done, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }
}
