package com.xm.ark.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/** Hands a launch command's params on to the page it starts, as the intent's extras. */
public class LaunchParamsHelper {

    /** Each param of the command as an extra of its own name: texts, flags and numbers as they are. */
    public static void copyExtras(Intent intent, JSONObject params) {
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = params.opt(key);
            // Integer and Long keep their width; any other Number, such as a Double, becomes a
            // double extra.
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Number) {
                intent.putExtra(key, ((Number) value).doubleValue());
            } else if (value != null && value != JSONObject.NULL) {
                // JSON null adds no extra. Nested objects and arrays go as their JSON text.
                intent.putExtra(key, value.toString());
            }
        }
    }

    /** Tells the page what launched it and with what address. */
    public static void attachLaunchInfo(Intent intent, String name, String value) {
        intent.putExtra(name, value);
    }
}
