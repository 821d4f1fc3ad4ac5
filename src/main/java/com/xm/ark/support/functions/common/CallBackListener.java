package com.xm.ark.support.functions.common;

import androidx.annotation.Keep;

@Keep
public interface CallBackListener<T> {

    @Keep
    void onSuccess(T result);
}
