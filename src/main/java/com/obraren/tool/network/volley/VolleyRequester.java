package com.obraren.tool.network.volley;

import android.app.Application;
import android.os.Build;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.core.BaseRequester;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Handle;
import unnamed.RequestConfig;

/*
 * volley处理请求
 */

public class VolleyRequester extends BaseRequester {
    private final RequestQueue requestQueue;
    private final RequestQueue.RequestFilter requestFilter = request -> {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    };

    public VolleyRequester(Application application) {
        requestQueue = Volley.newRequestQueue(application);
    }

    private JSONObject buildBody(HashMap<String, Object> params) {
        JSONObject body = new JSONObject();
        final JSONObject data = new JSONObject();

        if (params != null) {
            for (String o : params.keySet()) {
                try {
                    body.put(o, params.get(o));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            data.put(StringCipher.decrypt(""), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return data;
    }

    private <T> void deliverFailure(IResponse<T> response, VolleyError error) {
        if (response != null) {
            Pair<String,String> pair = VolleyErrors.toCodeAndMessage(error);
            response.onFailure(pair.first, pair.second);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void onError(IResponse response, VolleyError error) {
        deliverFailure(response, error);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private <T> void deliverSuccess(IResponse<T> response, ResponseBean<T> responseBean) {
        if (response != null) {
            response.onSuccess(responseBean.data);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void onResponse(IResponse response, JSONObject jsonObject) {
        try {
            boolean collection = false;
            if (jsonObject.has(StringCipher.decrypt(""))) {
                Object data = jsonObject.get(StringCipher.decrypt(""));
                if (data != null && data instanceof JSONArray) {
                    collection = true;
                }
            }
            ParameterizedType parameterizedType = collection ? createListResponseType(response) :
                    createResponseType(response);
            ResponseBean responseBean = JSON.parseObject(jsonObject.toString(), parameterizedType);
            deliverSuccess(response, responseBean);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
            deliverFailure(response, new ParseError());
        } catch (JSONException e) {
            e.printStackTrace();
            deliverFailure(response, new ParseError());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // Maps the config's method code (1-4) to Volley's method constants
    private int toVolleyMethod(int httpMethod) {
        switch (httpMethod) {
            case 1:
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return Request.Method.GET;
            case 2:
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return Request.Method.POST;
            case 3:
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return Request.Method.PUT;
            case 4:
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return Request.Method.DELETE;
            default:
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                return Request.Method.TRACE;
        }
    }

    @Override
    public <T> Handle execute(RequestConfig config, final IResponse<T> response) {
        CustomJsonRequest jsonObjectRequest = new CustomJsonRequest(toVolleyMethod(config.getTimeout()), prepareUrl(config.getUrl()),
                buildBody(config.getParams()), prepareParams(config.getHeaders()), object -> VolleyRequester.this.onResponse(response, object), error -> {
            onError(response, error);
        });
        requestQueue.add(jsonObjectRequest);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }
}
