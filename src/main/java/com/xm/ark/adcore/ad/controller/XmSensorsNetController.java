package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatsTracker;

public class XmSensorsNetController extends BaseNetController {

    private final String tag = StringCipher.decrypt("");

    protected XmSensorsNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    protected void postSensorsData(JSONObject eventData, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String realUrl = getHostXmsensors(StringCipher.decrypt(""));
        try {
            JSONObject temp = new JSONObject();
            temp.put(StringCipher.decrypt(""), eventData);
            requestBuilder().Url(realUrl)
                    .Json(temp)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackEvent(String eventName, JSONObject properties) {
        StatsTracker.getInstance(mContext).track(eventName, properties);
    }
}
