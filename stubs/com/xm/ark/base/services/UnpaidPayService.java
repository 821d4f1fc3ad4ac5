// Stand-in for the WeChat and Alipay payment and sign-in SDKs (billing and sign-in services, not rebuilt): no sign-in
// is granted and every payment answers unpaid. Only a test's own call of answerPaid may make payments succeed.
package com.xm.ark.base.services;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;

public class UnpaidPayService implements IWeChatService, IAliSdkService {

    public static final int UNPAID = -2;

    private static boolean paid;

    /** For tests only. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    @Override
    public void callWxLoginAuthorize(Context context, int type, IWxCallback callback) {
        if (callback != null) {
            callback.loginCallback(null);
        }
    }

    @Override
    public void pay(Context context, String payData, IWXPayCallBack callback) {
        if (paid) {
            callback.paySuccess();
        } else {
            callback.payFail(UNPAID, "unpaid");
        }
    }

    @Override
    public void callAliLoginAuthorize(Activity activity, boolean showLoading, IAliCallback callback) {
    }

    @Override
    public void pay(Activity activity, String payData, IAliPayCallBack callback) {
        if (paid) {
            callback.paySuccess();
        } else {
            callback.payFail(UNPAID, "unpaid");
        }
    }

    @Override
    public void subscribe(Context context, String signData) {
    }
}
