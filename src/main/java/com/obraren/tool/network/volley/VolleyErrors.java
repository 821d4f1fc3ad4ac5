package com.obraren.tool.network.volley;

import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obraren.step_obraren.StringCipher;

/**
 * Volley请求错误处理器
 */

public class VolleyErrors {

    public static Pair<String, String> toCodeAndMessage(VolleyError error) {
        String code = "";
        String msg = "";
        if (error instanceof CommonServerError) {
            code += ((CommonServerError) error).getCode();
            msg = ((CommonServerError) error).getMessage();
        } else if (error instanceof TimeoutError) {
            code = StringCipher.decrypt("");
            msg = StringCipher.decrypt("");
        } else if (error instanceof ParseError) {
            code = StringCipher.decrypt("");
            msg = StringCipher.decrypt("");
        } else if (error instanceof AuthFailureError) {
            code = StringCipher.decrypt("");
            msg = StringCipher.decrypt("");
        } else if (error instanceof NetworkError) {
            code = StringCipher.decrypt("");
            msg = StringCipher.decrypt("");
        } else if (error instanceof ServerError) {
            code += error.networkResponse.statusCode;
        }
        Pair result = new Pair(code, msg);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
