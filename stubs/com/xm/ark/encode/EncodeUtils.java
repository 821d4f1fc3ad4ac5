// Stand-in for the request signing and id encoding agreed with the SDK's server, whose keys cannot be had:
// ids go as Base64, signatures are MD5 digests of the signed text.
package com.xm.ark.encode;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class EncodeUtils {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String sign(JSONObject json) {
        return EncryptUtils.encryptMD5ToString(json.toString());
    }

    public static String signRequestBody(String body) {
        return EncryptUtils.encryptMD5ToString(body);
    }
}
