package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.step_obraren.StringCipher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRequestEvent;

public class AdConfigManager {

    private static volatile AdConfigManager instance;
    private Context appContext;
    private XmSensorsNetController sensorsController;

    private AdConfigManager(Context context) {
        this.appContext = context.getApplicationContext();
        sensorsController = new XmSensorsNetController(context);
    }

    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    public void reportEvent(final String posId) {
        EventBus.getDefault().post(new AdRequestEvent(1));
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put(StringCipher.decrypt(""), posId);
            sensorsController.postSensorsData(dataJson, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    EventBus.getDefault().post(new AdRequestEvent(2));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    EventBus.getDefault().post(new AdRequestEvent(3));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final String prefKey = StringCipher.decrypt("");

    public void sendSensorsEvent(String event, JSONObject params) {
        sensorsController.trackEvent(event, params);
    }
}
