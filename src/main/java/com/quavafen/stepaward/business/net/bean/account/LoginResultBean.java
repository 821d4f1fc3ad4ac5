/*
 * Holds a login type and a token, both set only in the constructor; only the token can be read
 * back.
 */
package com.quavafen.stepaward.business.net.bean.account;

/**
 * 登录结果
 */
public class LoginResultBean {

    private int type;
    private String token;

    public LoginResultBean(int type, String token) {
        this.type = type;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
