package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    private final String tag = StringCipher.decrypt("");
    protected CommerceNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    protected void requestCommerceData(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String realUrl = getHostCommerceNew(StringCipher.decrypt(""));
        requestBuilder().Url(realUrl)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
