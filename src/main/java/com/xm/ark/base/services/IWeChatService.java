/*
 * Declares WeChat sign-in, reported to an IWxCallback, and payment, reported to an IWXPayCallBack.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;

/** WeChat sign-in and payment. */
public interface IWeChatService {

    void callWxLoginAuthorize(Context context, int type, IWxCallback callback);

    void pay(Context context, String payData, IWXPayCallBack callback);
}
