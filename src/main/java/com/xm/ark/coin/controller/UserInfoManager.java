package com.xm.ark.coin.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.UserInfoCallback;

public class UserInfoManager {

    private static UserInfoManager instance;

    private volatile UserInfoBean userInfo;
    private UserNetController netController;
    private Context context;

    private UserInfoManager(Context context) {
        this.context = context.getApplicationContext();
        netController = new UserNetController(this.context);
    }

    private void handleUserInfoWithCallback(UserInfoCallback callback, JSONObject json) {
        UserInfoBean coinBean = JSON.parseObject(json.toString(), UserInfoBean.class);

        setUserInfo(coinBean);

        EventBus.getDefault().post(new UserEvent(12, coinBean));

        if (callback != null) {
            ThreadUtils.runInUIThread(() -> callback.onSuccess(coinBean));
        }
    }

    private void handleUserInfo(ICommonRequestListener listener, JSONObject json) {
        UserInfoBean coinBean = JSON.parseObject(json.toString(), UserInfoBean.class);

        setUserInfo(coinBean);

        NetRequestNotify.success(listener, coinBean);
    }


    private void handleLoginEvent(JSONObject json) {
        UserInfoBean coinBean = JSON.parseObject(json.toString(), UserInfoBean.class);

        setUserInfo(coinBean);

        EventBus.getDefault().post(new UserEvent(2, coinBean));
    }


    private void handleBindEvent(JSONObject json) {
        UserInfoBean coinBean = JSON.parseObject(json.toString(), UserInfoBean.class);

        setUserInfo(coinBean);

        EventBus.getDefault().post(new UserEvent(22, coinBean));
    }


    private void setUserInfo(UserInfoBean bean) {
        if (bean == null) {
            return;
        }

        synchronized (CoinBean.class) {
            userInfo = bean;
        }
    }

    public static UserInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        return instance;
    }

    public void refreshUserInfo() {
        EventBus.getDefault().post(new UserEvent(1));
        netController.fetchUserInfo(json -> handleLoginEvent(json), error -> EventBus.getDefault().post(new UserEvent(3)));
    }

    public void postRecordAndNotify(int type, int val, String tag, UserInfoCallback callback) {
        EventBus.getDefault().post(new UserEvent(11));
        netController.postRecordOptional(type, val, tag, json -> handleUserInfoWithCallback(callback, json), error -> {
            EventBus.getDefault().post(new UserEvent(13, error.getMessage()));

            if (callback != null) {
                ThreadUtils.runInUIThread(() -> callback.onFail(error.getMessage()));
            }

        });
    }

    public void postRecordAsync(int type, int val, String tag) {
        EventBus.getDefault().post(new UserEvent(21));
        netController.postRecord(type, val, tag, json -> handleBindEvent(json), error -> EventBus.getDefault().post(new UserEvent(23)));
    }


    public void fetchUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        netController.fetchUserInfo(json -> handleUserInfo(listener, json), error -> NetRequestNotify.error(listener, error.getMessage()));
    }
}
