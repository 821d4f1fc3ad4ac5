package com.xm.ark.base.net;

/**
 * Hands a request's outcome to its listener, when there is one.
 */
public class NetRequestNotify {

    /**
     * A null listener drops the outcome silently, so callers need no null check of their own.
     */
    public static <T> void success(ICommonRequestListener<T> listener, T data) {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }

    public static void error(ICommonRequestListener<?> listener, String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }
}
