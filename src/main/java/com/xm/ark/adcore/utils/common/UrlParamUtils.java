package com.xm.ark.adcore.utils.common;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {

    /**
     * 将Map中对应的key-value整合到url的params中
     * @param url 原始url
     * @param params 要整合到params中的map
     * @return 整合后的url
     */
    public static String mergeParams(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        Map<String, String> appendParamsMap = new HashMap<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String paramValue = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(paramValue)) {
                appendParamsMap.put(key, entry.getValue());
            } else {
                url = replaceParamValue(url, key, entry.getValue());
            }
        }

        if (appendParamsMap.size() > 0) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

            for (Map.Entry<String, String> entry : appendParamsMap.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            url = uriBuilder.toString();
        }

        return url;
    }

    private static String replaceParamValue(String origin, String key, String value) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(key)) {
            return origin;
        }

        String regex = StringCipher.decode("") + key + StringCipher.decode("");
        String replacement = key + StringCipher.decode("") + Uri.encode(value);

        return origin.replaceAll(regex, replacement);
    }
}
