package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyModel extends BaseNetController {

    private static final String commodityListPath = StringCipher.decrypt("");
    private static final String orderCommodityPath = StringCipher.decrypt("");
    private static final String orderStatusPath = StringCipher.decrypt("");
    private static final String orderHistoryPath = StringCipher.decrypt("");
    private static final String subscribePath = StringCipher.decrypt("");
    private static final String globalUserPath = StringCipher.decrypt("");
    private static final String bindPhonePath = StringCipher.decrypt("");

    protected InnerBuyModel(Context context) {
        super(context);
    }


    @Override
    protected String getFunName() {
        return StringCipher.decrypt("");
    }

    @Override
    protected String getHost() {
        return NetSeverUtils.getHostCommerceNew();
    }

    /**
     * 查询商品列表
     */
    public void queryCommodityList(String searchWord, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(commodityListPath);
        JSONObject object = null;
        if(!TextUtils.isEmpty(searchWord)){
            object = new JSONObject();
            try {
                object.put(StringCipher.decrypt(""),searchWord);
            } catch (JSONException e) {
                
            }
        }

        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(object)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    /**
     * 用户下单
     */
    public void orderWithCommodity(String accountId, String actCode, int buyWay, int num, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(orderCommodityPath);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(accountId)) {
                object.put(StringCipher.decrypt(""), accountId);
            }
            object.put(StringCipher.decrypt(""), actCode);
            object.put(StringCipher.decrypt(""), buyWay);
            object.put(StringCipher.decrypt(""), num);
        } catch (JSONException e) {

        }

        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(object)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    /**
     * 查询订单状态
     */
    public void queryOrderStatus(String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(orderStatusPath);
        JSONObject object = null;
        if(!TextUtils.isEmpty(orderId)){
            object = new JSONObject();
            try {
                object.put(StringCipher.decrypt(""), orderId);
            } catch (JSONException e) {

            }
        }

        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(object)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    /**
     * 用户订单记录
     */
    public void queryOrderHistoryList(String accountId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(orderHistoryPath);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(accountId)) {
                object.put(StringCipher.decrypt(""), accountId);
            }
        } catch (JSONException e) {

        }

        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(object)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    /**
     * 用户预约
     */
    public void subscribeWithCommodity(String accountId, String actCode, int count, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(subscribePath);
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(accountId)) {
                object.put(StringCipher.decrypt(""), accountId);
            }
            object.put(StringCipher.decrypt(""), actCode);
            object.put(StringCipher.decrypt(""), count);
            object.put(StringCipher.decrypt(""), 1);
        } catch (JSONException e) {

        }

        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(object)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }

    /**
     * 用户查询
     */
    public void getGlobalUser(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(globalUserPath);
        JSONObject object = new JSONObject();


        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(object)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }
    /**
     * 绑定手机
     */
    public void bindPhoneToGlobalUser(String phone ,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(bindPhonePath);
        JSONObject object = new JSONObject();
        try {
            object.put(StringCipher.decrypt(""),phone);
        } catch (JSONException e) {

        }
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(object)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        request.request();
    }
}
