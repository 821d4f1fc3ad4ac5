package com.xm.ark.base.services;

import android.app.Activity;

import com.xm.ark.base.beans.ali.IAliCallback;

/** Alipay sign-in. */
public interface IAliSdkService {

    void callAliLoginAuthorize(Activity activity, boolean showLoading, IAliCallback callback);
}
