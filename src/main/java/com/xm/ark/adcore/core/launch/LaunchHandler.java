/*
 * Lets the SDK's web-page routing try the command first. If that does not take it, looks in the
 * command for an address and opens it with an ACTION_VIEW intent. The command may be an address
 * itself or JSON that holds one at any depth. launch returns true only when something was started.
 */
package com.xm.ark.adcore.core.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import unnamed.WebViewUrlHandler;

/**
 * Opens what a launch command points at: a web page of the SDK (WebViewUrlHandler), or else the address that the
 * command is, or that its JSON holds.
 */
public class LaunchHandler {

    public static boolean launch(Context context, String command) {
        if (context == null || TextUtils.isEmpty(command)) {
            return false;
        }
        // WebViewUrlHandler gets the untrimmed command; the command is searched for an address
        // only when the handler declines it.
        if (new WebViewUrlHandler().handleUrl(context, command)) {
            return true;
        }
        String target = findAddress(command.trim());
        if (target == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static String findAddress(String text) {
        // Text that opens with a brace or a bracket is parsed as JSON; if it does not parse, no
        // address is found.
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                return findAddress(text.startsWith("{") ? new JSONObject(text) : new JSONArray(text));
            } catch (Exception e) {
                return null;
            }
        }
        // Plain text counts only if it has a scheme, so "hello" yields null.
        return Uri.parse(text).getScheme() != null ? text : null;
    }

    private static String findAddress(Object value) {
        if (value instanceof String) {
            String text = ((String) value).trim();
            // Nested text that looks like JSON is parsed and searched in turn. Text without a
            // scheme, numbers, booleans and nulls yield nothing, and the search moves on.
            return text.startsWith("{") || text.startsWith("[") || Uri.parse(text).getScheme() != null
                    ? findAddress(text) : null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // Searches depth first, in the order keys() gives, and the first value that holds an
            // address wins. For example, {"a":"note","b":["x:y"]} yields "x:y".
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String found = findAddress(object.opt(keys.next()));
                if (found != null) {
                    return found;
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                String found = findAddress(array.opt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
