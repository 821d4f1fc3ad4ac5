package com.xm.ark.coin.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.LoginNotifier;

public class UserBindManager implements IUserService {



    private static final String MMKV_ID = StringCipher.decrypt("");
    private static final String KEY_CTIME = StringCipher.decrypt("");
    private static final String KEY_SERVER_TIME = StringCipher.decrypt("");

    private final BindNetController bindNetController;
    private boolean weixinBound;
    private WxUserLoginResult loginResult;
    private final List<Response.Listener<WxUserLoginResult>> loginListeners;
    private final List<Response.ErrorListener> errorListeners;

    private long ctime;
    private long serverTime;
    private boolean aliBound;

    public UserBindManager(Context context) {
        bindNetController = new BindNetController(context);
        loginListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();

        MMKV mmkv = MMKVUtils.mmkvWithID(MMKV_ID);
        ctime = mmkv.decodeLong(KEY_CTIME);
        serverTime = mmkv.decodeLong(KEY_SERVER_TIME);
    }

    private void onBindWxSuccess(Response.Listener<WxUserLoginResult> loginListener, JSONObject json) {
        String tag = StringCipher.decrypt("");
        String msg = StringCipher.decrypt("") + json;

        loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        saveCtime(loginResult.getCtime());
        if (loginResult != null) {
            if (loginResult.isBindWeixinFlag()) {
                weixinBound = true;
            }
        }

        if (loginListener != null) {
            loginListener.onResponse(loginResult);
        }

    }


    private void parseLoginResult(JSONObject json) {
        String tag = StringCipher.decrypt("");
        String msg = StringCipher.decrypt("") + json;

        loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        saveCtime(loginResult.getCtime());
        if (loginResult != null) {
            if (loginResult.isBindWeixinFlag()) {
                weixinBound = true;
            }
        }
    }


    private void onLoginError(VolleyError e) {
        DeviceActivateManager.getInstance().setLoginSucceed(false);




        for (Response.ErrorListener errorListener : errorListeners) {
            if (errorListener != null) {
                errorListener.onErrorResponse(e);
            }
        }
        loginListeners.clear();
        errorListeners.clear();
    }

    private void onLoginSuccess(JSONObject json) {


        loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        if (loginResult != null) {
            DeviceActivateManager.getInstance().setLoginSucceed(true);

            weixinBound = loginResult.isBindWeixinFlag();

            aliBound = loginResult.isBindAliFlag();

            TimeCompat.updateCurrentTime(loginResult.getCurrentTimeStamp());

            saveCtime(loginResult.getCtime());

            LoginNotifier.getInstance().notifyLogin();


        }
        for (Response.Listener<WxUserLoginResult> loginListener : loginListeners) {
            if (loginListener != null) {
                loginListener.onResponse(loginResult);
            }
        }
        loginListeners.clear();
        errorListeners.clear();
    }


    private void saveCtime(long ctime) {
        if (ctime == 0) {

            return;
        }
        this.ctime = ctime;
        MMKVUtils.mmkvWithID(MMKV_ID).encode(KEY_CTIME, this.ctime);
    }


    public WxUserLoginResult getLoginResult() {
        return loginResult;
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return getLoginResult();
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        loadLoginResult(listener, errorListener);
    }






    public void loadBindInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        bindNetController.fetchBindStatus(json -> {
            if (listener != null) {
                listener.onResponse(JSON.parseObject(json.toString(), WxUserLoginResult.class));
            }
        }, error -> {
            if (errorListener != null) {
                String tag = StringCipher.decrypt("");
                String msg = StringCipher.decrypt("") + error.getMessage();
                errorListener.onErrorResponse(error);
            }
        });
    }

    public long getCtime2() {
        return ctime;
    }

    public boolean isWeixinBound() {
        return weixinBound;
    }





    public void submitUserField(String value, Response.Listener<JSONObject> netListener, Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringCipher.decrypt("")));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringCipher.decrypt(""), value);
        bindNetController.bindMap(map, netListener, errorListener);
    }

    public void bindWeixinWithResult(WxLoginResult result,
                                     Response.Listener<WxUserLoginResult> loginListener,
                                     Response.ErrorListener errorListener) {

        if (result == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringCipher.decrypt("")));
            }
            return;
        }

        WxLoginResult.UserInfo userInfo = result.getUserInfo();

        String nickName = userInfo == null ? "" : userInfo.getNickName();
        String iconUrl = userInfo == null ? "" : userInfo.getIconUrl();

        bindNetController.bindWx(iconUrl, nickName, result.getOpenId(), result.getUnionId(), json -> {
            onBindWxSuccess(loginListener, json);
        }, error -> {
            String tag = StringCipher.decrypt("");
            String msg = StringCipher.decrypt("") + error.getMessage();

            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        });
    }

    public void loadLoginResult(Response.Listener<WxUserLoginResult> loginListener, Response.ErrorListener errorListener) {
        if (loginResult != null) {
            if (loginListener != null) {
                loginListener.onResponse(loginResult);
            }
            return;
        }



        // 已有请求在进行中，只登记回调，等待结果统一分发
        if (!loginListeners.isEmpty() || !errorListeners.isEmpty()) {
            if (loginListener != null) {
                loginListeners.add(loginListener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            String tag = StringCipher.decrypt("");


            return;
        }

        if (loginListener != null) {
            loginListeners.add(loginListener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }

        bindNetController.unbindWx(json -> onLoginSuccess(json), error -> onLoginError(error));
    }

    public void submitUserFieldAlt(String value, Response.Listener<JSONObject> netListener, Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringCipher.decrypt("")));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringCipher.decrypt(""), value);
        bindNetController.bindMap(map, netListener, errorListener);
    }



    public long getServerTime() {
        return serverTime > 0 ? serverTime : ctime;
    }


    public void setServerTime(long serverTime) {
        if (serverTime == 0) {
            return;
        }

        this.serverTime = serverTime;
        MMKVUtils.mmkvWithID(MMKV_ID).encode(KEY_SERVER_TIME, this.serverTime);
    }






    public void bindWeixinRaw(String iconUrl, String nickName, String openId, String unionId) {

        if (weixinBound) {
            String tag = StringCipher.decrypt("");
            String msg = StringCipher.decrypt("");
            return;
        }










        bindNetController.bindWx(iconUrl, nickName, openId, unionId, json -> parseLoginResult(json), error -> {
            String tag = StringCipher.decrypt("");
            String msg = StringCipher.decrypt("") + error.getMessage();

        });
    }


    public void setAliUserId(String aliUserId) {
        if (TextUtils.isEmpty(aliUserId)) {
            return;
        }
        if (loginResult != null) {
            WxUserLoginResult loginResult = this.loginResult;
            loginResult.setAliUserId(aliUserId);
            loginResult.setBindAliFlag(true);
            aliBound = true;
        }

    }

    public boolean isAliBound() {
        return aliBound;
    }









}
