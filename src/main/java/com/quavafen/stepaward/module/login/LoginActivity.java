/*
 * Sends phone and code login, or device login, to LoginPresenter, which answers through LoginView.
 * A device choice routes to the select devices page with the bean, an error goes into the error
 * text, and a successful login finishes the page. The device button passes the style extra as
 * text, together with the app channel, to buildLoginParams.
 */
package com.quavafen.stepaward.module.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.xm.ark.channel.library.ChannelUtils;

import unnamed.LoginView;

/**
 * 登录页面: 手机号与验证码登录, 或以设备登录 (来源为路由参数 style, 媒体为渠道; 没有微信授权、oaid 与 gdt);
 * 设备上有多个账号时打开选择账号页面, 登录成功后关闭
 */
public class LoginActivity extends AppCompatActivity implements LoginView {

    private LoginPresenter presenter;
    private TextView errorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        errorView = findViewById(R.id.login_error);
        EditText phone = findViewById(R.id.login_phone);
        EditText code = findViewById(R.id.login_code);
        presenter = new LoginPresenter(this, this);
        findViewById(R.id.login_by_phone).setOnClickListener(v ->
                presenter.loginByPhone(phone.getText().toString(), code.getText().toString()));
        findViewById(R.id.login_device).setOnClickListener(v -> presenter.buildLoginParams("",
                String.valueOf(getIntent().getIntExtra("style", 0)), "", "", ChannelUtils.getChannel(this)));
    }

    @Override
    public void showDeviceSelection(SelectDeviceBean bean) {
        // The bean is sent as a Serializable extra under the same selectDeviceBean key that
        // SelectDeviceActivity reads.
        ARouter.getInstance().build("/account/selectDevices").withSerializable("selectDeviceBean", bean).navigation(this);
    }

    @Override
    public void showError(String msg) {
        errorView.setText(msg);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity itself is destroyed.
        presenter.destroy();
        super.onDestroy();
    }
}
