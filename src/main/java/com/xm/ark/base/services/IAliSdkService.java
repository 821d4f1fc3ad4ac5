/*
 * Declares Alipay sign-in, payment and subscription; ModuleService registers one UnpaidPayService
 * object for both this interface and IWeChatService.
 */
package com.xm.ark.base.services;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;

/** Alipay sign-in, payment and subscription. */
public interface IAliSdkService {

    void callAliLoginAuthorize(Activity activity, boolean showLoading, IAliCallback callback);

    void pay(Activity activity, String payData, IAliPayCallBack callback);

    void subscribe(Context context, String signData);
}
