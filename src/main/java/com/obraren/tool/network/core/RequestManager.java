package com.obraren.tool.network.core;

import android.app.Application;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.volley.VolleyRequester;

import unnamed.Handle;
import unnamed.RequestConfig;

/*
 * 请求管理
 */

public class RequestManager {

    private Application application;
    private Requester requester;

    private Requester getDefaultRequester() {
        if (requester == null) {
            requester = new VolleyRequester(application);
        }
        Requester result = requester;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    private static class SingletonHolder {
        private static final RequestManager INSTANCE = new RequestManager();
    }

    public static RequestManager getInstance() {
        RequestManager result = SingletonHolder.INSTANCE;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    public void init(Application application) {
        this.application = application;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public <T> Handle execute(Requester requester, RequestConfig config, IResponse<T> response) {
        if (requester == null) {
            requester = getDefaultRequester();
        }
        Handle result = requester.execute(config, response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public <T> Handle executeDefault(RequestConfig config, IResponse<T> response) {
        Handle result = execute(null, config, response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    private RequestManager() {
    }
}
