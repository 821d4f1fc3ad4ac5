/*
 * Sends the app's events to SensorsManager, either with no properties or with one string property
 * under a ciphered key.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.statistics.SensorsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the app's own events through the tool layer's analytics.
 */
public class Analytics {

    public static void track(String event) {
        SensorsManager.trackEvent3(event, new JSONObject());
    }

    public static void trackEvent(String event, String value) {
        trackWith(event, StringCipher.decrypt(""), value);
    }

    public static void trackError(String event, String error) {
        trackWith(event, StringCipher.decrypt(""), error);
    }

    private static void trackWith(String event, String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            return;
        }
        SensorsManager.trackEvent3(event, properties);
    }
}
