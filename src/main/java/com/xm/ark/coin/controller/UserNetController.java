package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class UserNetController extends BaseNetController {

    private final String tag = getClass().getSimpleName();

    public UserNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }



    public void postRecord(int type,
                           int amount,
                           String bizName,
                           Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        final String netPath = getUrl(StringCipher.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decrypt(""), type);
            json.put(StringCipher.decrypt(""), amount);
            json.put(StringCipher.decrypt(""), bizName);
            requestBuilder()
                    .Url(netPath)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.PUT)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public void postRecordOptional(int type,
                                   int amount,
                                   String bizName,
                                   Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {

        String path = getUrl(StringCipher.decrypt(""));

        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decrypt(""), type);
            if (amount > 0) {
                json.put(StringCipher.decrypt(""), amount);
            }
            json.put(StringCipher.decrypt(""), bizName);
            requestBuilder().Url(path)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void fetchUserInfo(Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        final String netPath = getUrl(StringCipher.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            requestBuilder()
                    .Url(netPath)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




}
