package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindNetController extends BaseNetController {

    private static final String PATH_BIND =  StringCipher.decrypt("");
    private static final String PATH_BIND_STATUS =  StringCipher.decrypt("");
    private static final String PATH_UNBIND =  StringCipher.decrypt("");
    private static final String PATH_BIND_MAP =  StringCipher.decrypt("");

    protected BindNetController(Context context) {
        super(context);
    }



    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    public void bindWx(String iconUrl, String nickName,
                       String weixinOpenId, String weixinUnionId,
                       Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {

        JSONObject json = new JSONObject();

        try {
            json.put(StringCipher.decrypt(""), iconUrl);
            json.put(StringCipher.decrypt(""), nickName);
            json.put(StringCipher.decrypt(""), weixinOpenId);
            json.put(StringCipher.decrypt(""), weixinUnionId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        requestBuilder().Url(getNewUrl(PATH_BIND)).Json(json).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
    }


    @Override
    protected String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }



    public void bindMap(Map<String, String> map,
                        Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            JSONObject json = new JSONObject();
            try {
                json.put(StringCipher.decrypt(""), entry.getKey());
                json.put(StringCipher.decrypt(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }
        requestBuilder()
                .Url(getNewUrl(PATH_BIND_MAP))
                .JsonArray(jsonArray)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();

    }






    public void unbindWx(Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        requestBuilder().Url(getNewUrl(PATH_UNBIND))
                .Json(null)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }







    public void fetchBindStatus(Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        requestBuilder().Url(getNewUrl(PATH_BIND_STATUS))
                .Json(null)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

}
