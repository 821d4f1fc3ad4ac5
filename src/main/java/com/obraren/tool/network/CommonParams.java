/*
 * Builds request addresses and the shared parameter object. Every URL helper ends in getBaseUrl,
 * which reads the config and the test-mode flag on each call, so a mode change affects later URLs.
 * The parameter object holds the product id, channel, app version name and code, and the cached
 * token.
 */
package com.obraren.tool.network;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.step_obraren.StringCipher;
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

    /**
     * All of these overloads return the same string. A path "/user", for example, becomes the base
     * address followed by "/user", with no separator added.
     */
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
            params.put(StringCipher.decrypt(""), config.getProductId());
            params.put(StringCipher.decrypt(""), config.getChannelName());
            params.put(StringCipher.decrypt(""), AppUtils.getAppVersionName());
            params.put(StringCipher.decrypt(""), AppUtils.getAppVersionCode());
            params.put(StringCipher.decrypt(""), getToken());
        } catch (JSONException e) {
            // A put failure yields null instead of a partial object, so callers must handle null.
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
