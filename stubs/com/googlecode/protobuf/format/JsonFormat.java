// Replacement for protobuf-java-format's JsonFormat, whose served build needs the full protobuf runtime and
// descriptors; the ad server's messages are built for the lite runtime. Prints a lite message's fields as JSON,
// read from the fields that protoc's lite code generates (name_).
package com.googlecode.protobuf.format;

import com.google.protobuf.MessageLite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

public class JsonFormat {

    public static String printToString(MessageLite message) {
        try {
            return toJson(message).toString();
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject toJson(MessageLite message) throws IllegalAccessException, JSONException {
        JSONObject json = new JSONObject();
        for (Field field : message.getClass().getDeclaredFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || !name.endsWith("_") || name.startsWith("bitField")) {
                continue;
            }
            field.setAccessible(true);
            Object value = toJsonValue(field.get(message));
            if (value != null) {
                // Unlike JsonFormat, keys are Java field names, not proto names, and unset fields
                // are printed too.
                json.put(name.substring(0, name.length() - 1), value);
            }
        }
        return json;
    }

    private static Object toJsonValue(Object value) throws IllegalAccessException, JSONException {
        if (value instanceof MessageLite) {
            return toJson((MessageLite) value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
