// Stand-in for the SDK's sign-in with its server (a sign-in service, not rebuilt): there is no signed-in user,
// and a sign-in answers with an error.
package com.xm.ark.base.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

public class NoSignInUserService implements IUserService {

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return null;
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("no sign-in service"));
        }
    }
}
