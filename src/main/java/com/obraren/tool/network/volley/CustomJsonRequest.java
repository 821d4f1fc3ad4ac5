package com.obraren.tool.network.volley;

import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 自定义请求
 */

public class CustomJsonRequest extends JsonObjectRequest {
    private final HashMap<String, String> headers;
    private String url;
    private JSONObject body;

    public CustomJsonRequest(int method, String url, JSONObject jsonRequest, HashMap<String, String>
            headers, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = headers;
        this.url = url;
        this.body = jsonRequest;
        setupRetryPolicy();
    }

    private void setupRetryPolicy() {
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0));
    }

    @Override
    public void cancel() {
        super.cancel();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        String formatMessage = StringCipher.decrypt("");
        formatMessage = String.format(formatMessage, url, headers, error.toString());
        StringCipher.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        JSONObject params = CommonParams.build(Utils.getApp());
        if (params == null) {
            deliverError(new VolleyError(StringCipher.decrypt("")));
            cancel();
            HashMap<String, String> emptyHeaders = new HashMap<>();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return emptyHeaders;
        }
        if (headers != null) {
            for (String s : headers.keySet()) {
                try {
                    params.put(s, headers.get(s));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        String gatewayHeaders = params.toString();
        StringCipher.decrypt("");
        String result = StringCipher.decrypt("") + gatewayHeaders;
        stringObjectHashMap.put(StringCipher.decrypt(""), gatewayHeaders);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return stringObjectHashMap;
    }

    @Override
    protected void deliverResponse(JSONObject responseJson) {
        StringCipher.decrypt("");
        String RESPONSE = StringCipher.decrypt("") + url;
        if (body != null) {
            StringCipher.decrypt("");
            RESPONSE = StringCipher.decrypt("") + body.toString();
        }
        StringCipher.decrypt("");
        RESPONSE = StringCipher.decrypt("") + responseJson.toString();
        if (responseJson.optBoolean(StringCipher.decrypt(""))) {
            super.deliverResponse(responseJson);
        } else {
            int code = responseJson.optInt(StringCipher.decrypt(""));
            int errorCode = responseJson.optInt(StringCipher.decrypt(""));
            String toastMsg = responseJson.optString(StringCipher.decrypt(""));
            CommonServerError error = new CommonServerError(responseJson.toString());
            error.setCode(code);
            error.setErrorCode(errorCode == 0 ? code : errorCode);
            error.setToastMsg(toastMsg);
            deliverError(error);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
