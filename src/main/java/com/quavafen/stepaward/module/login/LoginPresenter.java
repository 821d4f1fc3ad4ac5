/*
 * Drives a login screen: it builds the login request body, checks for several accounts in first
 * mode, then either calls the login API or skips it when a cached or main preference flag is set.
 * Results are saved through UserSession, posted on EventBus as an ObjectIntEvent with code 3, and
 * reported to the view. buildLoginParams must run before doLogin, because doLogin reads params,
 * phone and openId. Callbacks touch the view only while destroy has not been called.
 */
package com.quavafen.stepaward.module.login;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.business.event.ObjectIntEvent;
import com.quavafen.stepaward.business.net.bean.account.CheckManyUserDto;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.utils.DeviceModeUtils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppPrefs;
import unnamed.IPresenter;
import unnamed.LoginApi;
import unnamed.LoginView;
import unnamed.UserSession;

public class LoginPresenter implements IPresenter {

    /**
     * Nulled by destroy, so every use is guarded by the destroyed flag.
     */
    private LoginView view;
    /**
     * Built by buildLoginParams and sent by doLogin; stays null until the first build.
     */
    private JSONObject params;
    /**
     * Set only by destroy and never cleared, so later callbacks stop reporting to the view.
     */
    private boolean destroyed;
    private String openId;
    private String phone;

    /**
     * The context is not stored.
     */
    public LoginPresenter(Context context, LoginView view) {
        this.view = view;
    }

    /**
     * The first-mode body starts with a fixed value of 1, while the other mode appends the value
     * from getLoginType(media) instead. If a JSONException is thrown, the trace is printed and no
     * request is sent.
     */
    public void buildLoginParams(final String gdt, final String loginFrom, final String wechatId, final String oaid, final String media) {
        try {
            params = new JSONObject();
            if (DeviceModeUtils.isFirstMode()) {
                params.put(StringCipher.decrypt(""), Integer.valueOf(1));
                params.put(StringCipher.decrypt(""), wechatId);
                params.put(StringCipher.decrypt(""), oaid);
                params.put(StringCipher.decrypt(""), gdt);
                params.put(StringCipher.decrypt(""), loginFrom);
            } else {
                params.put(StringCipher.decrypt(""), wechatId);
                params.put(StringCipher.decrypt(""), oaid);
                params.put(StringCipher.decrypt(""), gdt);
                params.put(StringCipher.decrypt(""), loginFrom);
                params.put(StringCipher.decrypt(""), getLoginType(media));
            }

            // Saved before any request so the callbacks can store them in the session.
            openId = wechatId;
            phone = oaid;
            if (DeviceModeUtils.isFirstMode()) {
                // 需要校验是否存在多个账户
                checkManyUsers(gdt, oaid);
            } else {
                doLogin();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An isManyUser value of 0 continues to doLogin; any other value builds a SelectDeviceBean
     * from the user list, oaid and gdt so the view can offer a choice.
     */
    private void checkManyUsers(String gdt, final String oaid) {
        LoginApi.checkManyUser(gdt, new IResponse<CheckManyUserDto>() {
            @Override
            public void onSuccess(CheckManyUserDto data) {
                handleCheckResult(data);
            }

            private void handleCheckResult(CheckManyUserDto data) {
                if (data.getIsManyUser() == 0) {
                    doLogin();
                } else {
                    SelectDeviceBean bean = new SelectDeviceBean(data.getUserMessageDtos(),
                            oaid, gdt);
                    if (!destroyed) {
                        view.showDeviceSelection(bean);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {
                    view.showError(StringCipher.decrypt("") + msg);
                }
            }
        });
    }

    private void doLogin() {
        // If either flag is set, there is no network call: the session is saved with a null token
        // and success is reported, but only when not destroyed.
        if (AppPrefs.getCachedEnabled() || AppPrefs.getMainEnabled()) {
            // 任一开关为true时，不请求登录接口
            if (!destroyed) {
                UserSession.saveLogin(null, phone, openId);
                view.onLoginSuccess();
            }
            return;
        }

        LoginApi.login(params, new IResponse<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean data) {
                handleLoginResult(data);
            }

            private void handleLoginResult(LoginResultBean data) {
                // 保存token和登录参数
                UserSession.saveLogin(data.getToken(), phone, openId);

                EventBus.getDefault().post(new ObjectIntEvent(3, data));
                if (!destroyed) {
                    view.onLoginSuccess();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {
                    view.showError(StringCipher.decrypt("") + msg);
                }
            }
        });
    }

    /**
     * Does not use params; saves only the token, then posts the same code 3 event as doLogin.
     */
    public void loginByPhone(final String phoneNumber, String code) {
        LoginApi.loginByPhone(phoneNumber, code, new IResponse<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean data) {
                UserSession.saveToken(data.getToken());

                EventBus.getDefault().post(new ObjectIntEvent(3, data));
                if (!destroyed) {
                    view.onLoginSuccess();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {
                    view.showError(StringCipher.decrypt("") + msg);
                }
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        view = null;
    }

    /**
     * For example, null or an empty string gives 0, a match with the first constant gives 1, a
     * match with the second gives 2, and any other value falls through to 0.
     */
    private int getLoginType(String loginType) {
        if (TextUtils.isEmpty(loginType)) {
            return 0;
        }

        if (loginType.equals(StringCipher.decrypt(""))) {
            return 1;
        } else if (loginType.equals(StringCipher.decrypt(""))) {
            return 2;
        }

        return 0;
    }
}
