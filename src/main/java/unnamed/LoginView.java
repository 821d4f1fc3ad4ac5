/*
 * Screen contract the login flow reports to: a device choice, an error text, or success.
 */
package unnamed;

import com.quavafen.stepaward.module.login.SelectDeviceBean;

/**
 * 登录页面
 */
public interface LoginView {

    void showDeviceSelection(SelectDeviceBean bean);

    void showError(String msg);

    void onLoginSuccess();
}
