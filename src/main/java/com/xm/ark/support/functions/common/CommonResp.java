package com.xm.ark.support.functions.common;

import androidx.annotation.Keep;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.QuavafenServerError;

@Keep
public class CommonResp {

    @Keep
    private int code;
    @Keep
    private String message;

    public CommonResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static CommonResp dealByVolleyError(VolleyError error){
        if (error instanceof QuavafenServerError){
            return new CommonResp(((QuavafenServerError) error).getErrorCode(), error.getMessage());
        }
        return new CommonResp(-1, "");
    }

    @Keep
    public int getCode() {
        return code;
    }

    @Keep
    public String getMessage() {
        return message;
    }

    @Keep
    public void setCode(int code) {
        this.code = code;
    }

    @Keep
    public void setMessage(String message) {
        this.message = message;
    }
}
