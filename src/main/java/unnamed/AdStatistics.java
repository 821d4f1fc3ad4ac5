/*
 * Builds a property map for each kind of ad event and sends it, with an event name, to
 * StatisticsReporter. The four public methods differ in the event name and in which fields they
 * set. All of them pass through track, which merges the maps, adds the request fields, drops null
 * values and converts the result to JSON. A single lazily created instance holds the application
 * context.
 */
package unnamed;

import android.content.Context;

import com.obraren.step_obraren.StringCipher;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.statistics.StatisticsReporter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The ad module's own events: a request, its result, an event of a shown ad, an error; each goes to the tracker. */
public class AdStatistics {

    /**
     * Volatile for the double-checked creation in getInstance. The second null check inside the
     * lock stops two threads from each building an instance.
     */
    private static volatile AdStatistics instance;

    private final Context context;

    private AdStatistics(Context context) {
        // The application context is kept so that the singleton does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    public static AdStatistics getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatistics.class) {
                if (instance == null) {
                    // Only the context from the first call is used; contexts passed in later calls
                    // are ignored.
                    instance = new AdStatistics(context);
                }
            }
        }
        return instance;
    }

    public void reportAdRequest(SceneAdRequest request, String requestType, String requestId, int errorCode,
                                Map<String, Object> extraInfo, Map<String, Object> appInfo) {
        track(StringCipher.decrypt(""), request, requestType, requestId, errorCode, extraInfo, appInfo);
    }

    public void reportAdEvent(SceneAdRequest request, String requestType, String requestId, int errorCode,
                              Map<String, Object> extraInfo, Map<String, Object> appInfo) {
        track(StringCipher.decrypt(""), request, requestType, requestId, errorCode, extraInfo, appInfo);
    }

    public void reportAdResult(int adPathEntrance, String requestType, String adChannel, String adStyleType,
                               String adPosition) {
        Map<String, Object> info = new HashMap<>();
        info.put(StringCipher.decrypt(""), adChannel);
        info.put(StringCipher.decrypt(""), adStyleType);
        info.put(StringCipher.decrypt(""), adPosition);
        // The entrance number is passed as the code field, with no request and no request id.
        track(StringCipher.decrypt(""), null, requestType, null, adPathEntrance, info, null);
    }

    public void reportAdError(String moduleName, String requestId, String adDebugInfo, int errorCode,
                              Map<String, Object> appInfo) {
        Map<String, Object> info = new HashMap<>();
        info.put(StringCipher.decrypt(""), adDebugInfo);
        track(StringCipher.decrypt(""), null, moduleName, requestId, errorCode, info, appInfo);
    }

    private void track(String event, SceneAdRequest request, String requestType, String requestId, int code,
                       Map<String, Object> extraInfo, Map<String, Object> appInfo) {
        Map<String, Object> properties = new HashMap<>();
        // Merge order sets precedence. appInfo overwrites extraInfo on the same key, and the fixed
        // fields put afterwards overwrite both.
        if (extraInfo != null) {
            properties.putAll(extraInfo);
        }
        if (appInfo != null) {
            properties.putAll(appInfo);
        }
        if (request != null) {
            properties.put(StringCipher.decrypt(""), request.getAdProductId());
        }
        properties.put(StringCipher.decrypt(""), requestType);
        properties.put(StringCipher.decrypt(""), requestId);
        properties.put(StringCipher.decrypt(""), code);
        // Null entries are removed; for example, a null requestId or requestType leaves its key
        // out entirely. The code field is an int and is always present.
        properties.values().removeIf(value -> value == null);
        StatisticsReporter.getInstance(context).trackEvent2(event, new JSONObject(properties));
    }
}
