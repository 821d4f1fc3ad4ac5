/*
 * Builds server addresses and the request head; every host getter returns the same CommonParams
 * base address.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.obraren.tool.network.CommonParams;
import com.xm.ark.adcore.core.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSeverUtils {

    public static String getHost2() {
        return CommonParams.getBaseUrl();
    }

    public static String getHost3() {
        return CommonParams.getBaseUrl();
    }

    public static String getHostCommerceNew() {
        return CommonParams.getBaseUrl();
    }

    /**
     * Plain concatenation with no separator: host "h/", funName "f" and path "/p" give "h/f/p".
     */
    public static String getUrl(String host, String funName, String path) {
        return host + funName + path;
    }

    /** The request head: a copy of the header the SDK builds from its params. */
    public static JSONObject getPheadJson(Context context) {
        // Reparsing the text yields a new object the caller may change; a parse failure gives an
        // empty object.
        try {
            return new JSONObject(AdSdkManager.buildRequestHeader().toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
