package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;
import com.xm.ark.support.functions.common.CommonResp;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.encode.AESUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

public class InnerBuyPresenter implements FunctionInnerBuy {

    private static final String storeId = StringCipher.decode("");
    private static final String userIdKey = StringCipher.decode("");
    private static final String phoneKey = StringCipher.decode("");
    private static final String timeKey = StringCipher.decode("");
    private static final String envKeyName = StringCipher.decode("");

    private String userId;
    private Application application;
    private InnerBuyModel model;

    // 存储的 id
    private long globalUserId;
    // 查询过的时间，用于判断是否同一天
    private long lastQueryTime;
    // phone
    private String phone;

    private String savedEnvKey;

    public InnerBuyPresenter(Application application) {
        this.application = application;

        model = new InnerBuyModel(application);

        MMKV sharedPreferences = MMKVUtils.mmkvWithID(storeId);
        globalUserId = sharedPreferences.decodeLong(userIdKey, 0);
        lastQueryTime = sharedPreferences.decodeLong(timeKey);
        phone = sharedPreferences.decodeString(phoneKey);
        savedEnvKey = sharedPreferences.decodeString(envKeyName);
    }

    /**
     * 清除缓存的用户信息
     */
    private void clearStore() {
        MMKVUtils.mmkvWithID(storeId).clearAll();
    }

    /**
     * 由公共头中的字段 + 产品 id + 网络模式拼出当前环境标识
     */
    private String buildEnvKey() {
        JSONObject pheadJson = NetSeverUtils.getPheadJson(application);
        String pheadValue = pheadJson.optString(StringCipher.decode(""));
        return pheadValue + AdSdkManager.getProductId() + AdSdkManager.getSceneAdParams().getNetMode();
    }

    private void saveUserId(long appUserId) {
        globalUserId = appUserId;
        MMKV sharedPreferences = MMKVUtils.mmkvWithID(storeId);
        sharedPreferences.encode(userIdKey, appUserId);
        sharedPreferences.encode(envKeyName, buildEnvKey());
    }

    @Override
    public void bindPhoneToGlobalUser(String phone, CallBackListener<String> listener, CallBackErrorListener errorListener) {

        if (TextUtils.isEmpty(phone)){
            if (errorListener != null){
                errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
            }
            return;
        }

        if (!TextUtils.isEmpty(this.phone)){
            if (this.phone.equals(phone)){
                listener.onSuccess(StringCipher.decode(""));
            } else {
                errorListener.onError(new CommonResp(2, StringCipher.decode("")));
            }
            return;
        }

        model.bindPhoneToGlobalUser(phone, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int status = response.optInt(StringCipher.decode(""));
                switch (status) {
                    case 1:
                        InnerBuyPresenter.this.phone = phone;
                        MMKV sharedPreferences = MMKVUtils.mmkvWithID(storeId);
                        sharedPreferences.encode(phoneKey, phone);

                        listener.onSuccess(StringCipher.decode(""));
                        break;
                    case 2:
                        errorListener.onError(new CommonResp(2, StringCipher.decode("")));
                        break;
                    case 3:
                        errorListener.onError(new CommonResp(3, StringCipher.decode("")));
                        break;
                    default:
                        errorListener.onError(new CommonResp(0, StringCipher.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(new CommonResp(500, error.getMessage()));
            }
        });
    }

    @Override
    public void getGlobalUser(CallBackListener<GlobalUser> listener) {
        if (!TextUtils.isEmpty(savedEnvKey)){
            if (!buildEnvKey().equals(savedEnvKey)){
                clearStore();
                globalUserId = 0;
                phone = "";
                lastQueryTime = 0;
            }
        }

        if (globalUserId > 0){
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(globalUserId);
            globalUser.setPhone(phone);
            listener.onSuccess(globalUser);
            return;
        }

        // 是不是同一天
        if (lastQueryTime > 0 && TimeCompat.isSameDay(System.currentTimeMillis(), lastQueryTime)){
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(globalUserId);
            globalUser.setPhone(phone);
            listener.onSuccess(globalUser);
            return;
        }

        model.getGlobalUser(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String phone = response.optString(StringCipher.decode(""));
                // 用户id值
                long userId = response.optLong(StringCipher.decode(""));
                if (StringCipher.decode("").equals(phone)){
                    phone = "";
                }

                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(userId);
                globalUser.setPhone(phone);

                globalUserId = userId;
                InnerBuyPresenter.this.phone = phone;
                lastQueryTime = System.currentTimeMillis();

                MMKV mmkv = MMKVUtils.mmkvWithID(storeId);

                mmkv.encode(userIdKey, userId);
                mmkv.encode(phoneKey, phone);
                mmkv.encode(timeKey, lastQueryTime);

                mmkv.encode(envKeyName, buildEnvKey());

                listener.onSuccess(globalUser);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 请求异常，返回默认的
                GlobalUser globalUser = new GlobalUser();

                globalUser.setUserId(0);
                globalUser.setPhone("");
                listener.onSuccess(globalUser);
            }
        });


    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void queryCommodityList(@CommodityType String commodityId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        model.queryCommodityList(commodityId, response -> {
            JSONArray jsonArray = response.optJSONArray(StringCipher.decode(""));
            if (jsonArray != null){
                listener.onSuccess(jsonArray);
            } else {
                errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
            }
        }, error -> errorListener.onError(CommonResp.dealByVolleyError(error)));
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        queryCommodityList(null, listener, errorListener);
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        model.queryOrderHistoryList(userId, response -> {
            JSONArray jsonArray = response.optJSONArray(StringCipher.decode(""));
            if (jsonArray != null){
                listener.onSuccess(jsonArray);
            } else {
                errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
            }
        }, error -> errorListener.onError(CommonResp.dealByVolleyError(error)));
    }

    @Override
    public void queryOrderStatus(String orderId, CallBackListener<OrderStatus> listener, CallBackErrorListener errorListener) {
        model.queryOrderStatus(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null){
                    listener.onSuccess(orderStatus);
                } else {
                    errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
            }
        });
    }

    @Override
    public void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, orderConfig, listener, errorListener);
    }

    @Override
    public void orderWithCommodity(Activity activity, int orderType, OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
        // 0 自动，1 微信，2 支付宝
        if (orderType != 0 && orderType != 1 && orderType != 2){
            errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
            return;
        }

        if (orderType == 0){
            orderType = 1;
        }

        int finalOrderType = orderType;
        model.orderWithCommodity(userId, orderConfig.getCommodityID(), orderType, orderConfig.getCommodityNum(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null){
                    errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
                    return;
                }

                String orderId = response.optString(StringCipher.decode(""));
                String dataInfo = response.optString(StringCipher.decode(""));
                long appUserId = response.optLong(StringCipher.decode(""));

                saveUserId(appUserId);

                try {
                    String data = AESUtils.decrypt(dataInfo);
                    if (finalOrderType == 1) {
                        // 微信下单
                        ModuleService.getService(IWeChatService.class).pay(application, data, new IWXPayCallBack() {
                            @Override
                            public void paySuccess() {
                                OrderResult orderResult = new OrderResult();
                                orderResult.setOrderId(orderId);
                                listener.onSuccess(orderResult);
                            }

                            @Override
                            public void payFail(int errorCode, String msg) {
                                errorListener.onError(new CommonResp(errorCode, msg));
                            }
                        });
                    } else if (finalOrderType == 2) {
                        // 支付宝下单
                        ModuleService.getService(IAliSdkService.class).pay(activity, data, new IAliPayCallBack() {
                            @Override
                            public void paySuccess() {
                                OrderResult orderResult = new OrderResult();
                                orderResult.setOrderId(orderId);
                                listener.onSuccess(orderResult);
                            }

                            @Override
                            public void payFail(int errorCode, String msg) {
                                errorListener.onError(new CommonResp(errorCode, msg));
                            }
                        });
                    }
                } catch (Exception e) {
                    errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
                }

            }
        }, error -> errorListener.onError(CommonResp.dealByVolleyError(error)));
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
        if(!AppUtils.isAppInstall(application, StringCipher.decode(""))){
            errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
            return;
        }

        model.subscribeWithCommodity(userId, orderConfig.getCommodityID(), 2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null){
                    errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
                    return;
                }

                String dataInfo = response.optString(StringCipher.decode(""));
                String orderId = response.optString(StringCipher.decode(""));
                long appUserId = response.optLong(StringCipher.decode(""));

                saveUserId(appUserId);
                try{
                    String data = AESUtils.decrypt(dataInfo);
                    ModuleService.getService(IAliSdkService.class).subscribe(AdSdkManager.getAppContext(), data);
                    OrderResult orderResult = new OrderResult();
                    orderResult.setOrderId(orderId);
                    listener.onSuccess(orderResult);
                }catch (Exception e){
                    e.printStackTrace();
                    errorListener.onError(new CommonResp(-1, StringCipher.decode("")));
                }
            }
        }, error -> errorListener.onError(CommonResp.dealByVolleyError(error)));
    }

}
