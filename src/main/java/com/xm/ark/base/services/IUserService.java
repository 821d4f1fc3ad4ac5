package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/** The user's sign-in with the SDK's server. */
public interface IUserService {

    /**
     * ModuleService registers a UserBindManager, built on the application context, for this
     * interface.
     */
    WxUserLoginResult getWxUserInfo();

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);
}
