package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

/**
 * 广告配置缓存管理器
 */
public class ConfigCacheManager {

    private static volatile ConfigCacheManager instance;

    public static ConfigCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigCacheManager.class) {
                if (instance == null) {
                    instance = new ConfigCacheManager(context);
                }
            }
        }
        return instance;
    }

    private final CommerceNetController commerceController;

    private ConfigCacheManager(Context context) {
        context = context.getApplicationContext();
        commerceController = new CommerceNetController(context);
    }

    private static final String prefKey = StringCipher.decrypt("");

    public void saveConfig(boolean commerceConfigValid, boolean canLocationCustomer, long requestTs) {
        SharePrefenceUtils sp = new SharePrefenceUtils(AdSdkManager.getAppContext(),
                StringCipher.decrypt(""));
        sp.putBoolean(StringCipher.decrypt(""), commerceConfigValid);
        sp.putBoolean(StringCipher.decrypt(""), canLocationCustomer);
        sp.putLong(StringCipher.decrypt(""), requestTs);
    }

    public void fetchCommerceConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        commerceController.requestCommerceData(successListener, errorListener);
    }
}
