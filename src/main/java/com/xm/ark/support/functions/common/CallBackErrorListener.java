package com.xm.ark.support.functions.common;

import androidx.annotation.Keep;

@Keep
public interface CallBackErrorListener {
    @Keep
    void onError(CommonResp resp);
}
