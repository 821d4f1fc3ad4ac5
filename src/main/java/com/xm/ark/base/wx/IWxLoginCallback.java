package com.xm.ark.base.wx;

/** The app's handler of WeChat sign-in answers. */
public interface IWxLoginCallback {
}
