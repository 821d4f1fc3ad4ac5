package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.obraren.step_obraren.StringCipher;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's event tracker: each event is kept with its time and the common properties, and the kept events go to
 * the SDK's server in one request when the tracker has its support and is flushed, or at once after that.
 */
public class StatsTracker {

    /** Gives the properties every event carries. */
    public interface Support {
        JSONObject getCommonProperties();
    }

    private static volatile StatsTracker instance;

    private final Context context;
    private final List<JSONObject> pending = new ArrayList<>();
    private Support support;

    private StatsTracker(Context context) {
        // Keeps the application context, so a passed Activity is not held for the life of the
        // process.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first context counts. Later ones are ignored.
     */
    public static StatsTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsTracker.class) {
                if (instance == null) {
                    instance = new StatsTracker(context);
                }
            }
        }
        return instance;
    }

    public void setSupport(Support support) {
        // Set under the pending lock so flush sees support and the list together. Kept events wait
        // for the next track or flush.
        synchronized (pending) {
            this.support = support;
        }
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringCipher.decrypt(""), eventName);
            event.put(StringCipher.decrypt(""), System.currentTimeMillis());
            event.put(StringCipher.decrypt(""), properties != null ? properties : new JSONObject());
        } catch (JSONException e) {
            return;
        }
        synchronized (pending) {
            pending.add(event);
        }
        // Every track tries to send at once. Before support is set, this returns and the event
        // stays kept.
        flush();
    }

    /** Sends the kept events; they wait while the tracker has no support yet. */
    public void flush() {
        JSONArray events = new JSONArray();
        JSONObject common;
        synchronized (pending) {
            // Nothing is sent without support or without events.
            if (support == null || pending.isEmpty()) {
                return;
            }
            for (JSONObject event : pending) {
                events.put(event);
            }
            // Cleared before sending, so events of a failed request are not sent again.
            pending.clear();
            common = support.getCommonProperties();
        }
        JSONObject body = new JSONObject();
        try {
            body.put(StringCipher.decrypt(""), common);
            body.put(StringCipher.decrypt(""), events);
        } catch (JSONException e) {
            // A failed body build drops the events already taken out.
            return;
        }
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(context)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost2(), "", ""))
                .Json(body)
                .Method(Request.Method.POST)
                .build()).request();
    }
}
