package com.xm.ark.base.beans.wx;

/**
 * Implementations must check the result for null before reading any of its fields.
 */
public interface IWxCallback {

    /** Called with the signed-in user, or null when the sign-in failed. */
    void loginCallback(WxUserLoginResult result);
}
