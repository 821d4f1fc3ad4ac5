package com.xm.ark.base.beans.ali;

/** The answer of an Alipay payment. */
public interface IAliPayCallBack {

    void paySuccess();

    /**
     * Carries the error code and message of a payment that did not go through.
     */
    void payFail(int errorCode, String msg);
}
