/*
 * Returns the shared request parameter object from CommonParams, including its null result.
 */
package com.obraren.tool.network;

import android.content.Context;

import org.json.JSONObject;

public class NetworkUtils {

    public static JSONObject getCommonParams(Context context) {
        return CommonParams.build(context);
    }
}
