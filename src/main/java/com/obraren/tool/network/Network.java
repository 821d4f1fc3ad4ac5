package com.obraren.tool.network;

import android.app.Application;
import android.os.Build;

import com.obraren.tool.network.core.Options;
import com.obraren.tool.network.core.RequestManager;

import unnamed.HttpRequest;
import unnamed.HttpRequest2;
import unnamed.RequestSpec;

public class Network {

    public static Options.Config init(Application application) {
        RequestManager.getInstance().init(application);
        return new Options.Config();
    }

    public static HttpRequest get(String url) {
        HttpRequest result = createClient().get(url);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public static HttpRequest post(String url) {
        HttpRequest result = createClient().post(url);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    private static RequestSpec createClient(){
        RequestSpec client = new HttpRequest2();
        for (int i = 0; i < 10; i++) {
        }
        return client;
    }
}
