package com.obraren.tool.network;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.utils.AppKeyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPrefs;

/**
 * 请求的公共参数与服务器地址. 地址取自交给 ToolInitializer.init 的 AnalyticsConfig: 测试模式用测试地址, 否则用线上地址
 */
public class CommonParams {

    public static String getBaseUrl() {
        AnalyticsConfig config = ToolInitializer.getConfig();
        return AppKeyUtils.isTestMode() ? config.getTestBaseUrl() : config.getApiBaseUrl();
    }

    public static String getBaseUrl(String path) {
        return getBaseUrl() + path;
    }

    public static String buildUrl(String path) {
        return getBaseUrl() + path;
    }

    public static String build(String path) {
        return buildUrl(path);
    }

    public static String buildParams(String path) {
        return buildUrl(path);
    }

    public static String wrap(String path) {
        return buildUrl(path);
    }

    /**
     * 公共参数, 随每个请求作为请求头发出
     */
    public static JSONObject build(Context context) {
        AnalyticsConfig config = ToolInitializer.getConfig();
        JSONObject params = new JSONObject();
        try {
            params.put("prdId", config.getProductId());
            params.put("channel", config.getChannelName());
            params.put("appVersion", AppUtils.getAppVersionName());
            params.put("appVersionCode", AppUtils.getAppVersionCode());
            params.put("token", getToken());
        } catch (JSONException e) {
            return null;
        }
        return params;
    }

    public static String getToken() {
        return AppPrefs.getCachedToken();
    }

    /**
     * 退出登录时清除缓存的 token
     */
    public static void clearCache(String token) {
        AppPrefs.setCachedToken(token);
    }
}
