package com.xm.ark.base.beans.wx;

/** The answer of a WeChat payment. */
public interface IWXPayCallBack {

    void paySuccess();

    /**
     * Carries the error code and message of a payment that did not go through.
     */
    void payFail(int errorCode, String msg);
}
