/*
 * Builds JSON event payloads and hands each one, serialized to a string, to
 * AdSdkManager.openLaunch along with a Context. Every report method fills an inner params object
 * under the shared KEY_SWITCH, KEY_DESC, KEY_IP and KEY_FLAG keys, wraps it in an outer object
 * with KEY_EVENT set to VALUE_EVENT and KEY_PARAMS holding params, then sends it. The KEY_IP value
 * comes from CommonParams.buildUrl, from getBaseUrl, or straight from the caller, depending on the
 * method. A JSONException is caught and printed, so callers get no error signal and nothing is
 * sent. The class holds no mutable state; every member is static.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.utils.AppKeyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Key names are computed once at class load by StringCipher.transformString and shared by all
     * report methods, so every payload uses the same key set.
     */
    private static final String KEY_EVENT = StringCipher.transformString("");
    private static final String KEY_PARAMS = StringCipher.transformString("");

    private static final String KEY_SWITCH = StringCipher.transformString("");
    private static final String KEY_DESC = StringCipher.transformString("");
    private static final String KEY_IP = StringCipher.transformString("");
    private static final String KEY_FLAG = StringCipher.transformString("");
    private static final String VALUE_EVENT = StringCipher.transformString("");
    private static final String KEY_FLAG2 = StringCipher.transformString("");

    /**
     * The type argument is turned into the KEY_IP value by CommonParams.buildUrl, and KEY_FLAG is
     * fixed at false.
     */
    public static void reportDeviceEvent(Context context, String type, boolean swit, String value) {
        try {
            JSONObject params = new JSONObject();
            params.put(KEY_SWITCH, swit);
            params.put(KEY_DESC, value);
            params.put(KEY_IP, CommonParams.buildUrl(type));
            params.put(KEY_FLAG, false);
            JSONObject object = new JSONObject();
            object.put(KEY_EVENT, VALUE_EVENT);
            object.put(KEY_PARAMS, params);
            // This is reached only if every put succeeded, so a partly built payload is never
            // sent.
            AdSdkManager.openLaunch(context, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other builders, state is stored under KEY_IP as given, the type argument goes to
     * KEY_SWITCH, swit goes to KEY_FLAG, and KEY_FLAG2 is added, fixed at false.
     */
    public static void reportActionEvent(Context context, String state, boolean type, boolean swit, String value) {
        try {
            JSONObject params = new JSONObject();
            params.put(KEY_SWITCH, type);
            params.put(KEY_DESC, value);
            params.put(KEY_IP, state);
            params.put(KEY_FLAG, swit);
            params.put(KEY_FLAG2, false);
            JSONObject object = new JSONObject();
            object.put(KEY_EVENT, VALUE_EVENT);
            object.put(KEY_PARAMS, params);
            AdSdkManager.openLaunch(context, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the SDK's own context and fixes type to true and swit to false, so report("a", "b")
     * sends KEY_SWITCH true, KEY_DESC "b", KEY_IP "a" and KEY_FLAG false.
     */
    public static void report(String state, String value) {
        reportActionEvent(AdSdkManager.getContext(), state, true, false, value);
    }

    /**
     * Chooses a host prefix and appends value. Outside test mode the online host is always used.
     * In test mode a non-empty custom host from HostSettings wins; otherwise net mode 0 picks the
     * test host and any other mode picks the online host. For example, custom host "h" and value
     * "/p" give "h/p". getCustomHost must not return null, because isEmpty is called on it.
     */
    public static String getBaseUrl(String value) {
        if (AppKeyUtils.isTestMode()){
            String ip = HostSettings.getCustomHost();
            if (!ip.isEmpty()){
                return ip + value;
            }
            return (ServiceRouter.getInstance().getNetProvider().getNetMode() == 0 ?
                    ServiceRouter.getInstance().getNetProvider().getTestHost() :
                    ServiceRouter.getInstance().getNetProvider().getOnlineHost()) + value;
        }
        return ServiceRouter.getInstance().getNetProvider().getOnlineHost() + value;
    }

    /**
     * The path is resolved through getBaseUrl rather than CommonParams, and swit is stored under
     * an extra key that is recomputed on each call. KEY_SWITCH is always true and KEY_DESC is
     * empty.
     */
    public static void reportSwitchEvent(Context context, String state, boolean swit) {
        try {
            JSONObject params = new JSONObject();
            params.put(KEY_SWITCH, true);
            params.put(KEY_DESC, "");
            params.put(StringCipher.transformString(""), swit);
            params.put(KEY_IP, getBaseUrl(state));
            params.put(KEY_FLAG, false);
            JSONObject object = new JSONObject();
            object.put(KEY_EVENT, VALUE_EVENT);
            object.put(KEY_PARAMS, params);
            AdSdkManager.openLaunch(context, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same payload as reportDeviceEvent with swit fixed to true and an empty
     * description.
     */
    public static void reportSimpleEvent(Context context, String state) {
        try {
            JSONObject params = new JSONObject();
            params.put(KEY_SWITCH, true);
            params.put(KEY_DESC, "");
            params.put(KEY_IP, CommonParams.buildUrl(state));
            params.put(KEY_FLAG, false);
            JSONObject object = new JSONObject();
            object.put(KEY_EVENT, VALUE_EVENT);
            object.put(KEY_PARAMS, params);
            AdSdkManager.openLaunch(context, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
