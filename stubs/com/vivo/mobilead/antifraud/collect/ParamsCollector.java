// Stand-in for the vivo ad SDK's anti-fraud module, which no registry serves: only the members that its
// option callbacks (com.vivo.mobilead.antifraud.collect) call. No config comes from vivo's server.
package com.vivo.mobilead.antifraud.collect;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Locale;

public final class ParamsCollector {

    private static final ParamsCollector INSTANCE = new ParamsCollector();

    public static ParamsCollector getInstance() {
        return INSTANCE;
    }

    /**
     * Mode bit 2: the config allows collection, bit 1: the app's option does. With both, the device's
     * parameters as JSON keyed by each field's FieldKey; otherwise nothing.
     */
    public String collect(int mode) {
        if (mode != 3) {
            return "";
        }
        DeviceParams params = new DeviceParams();
        params.setModel(Build.MODEL);
        params.setManufacturer(Build.MANUFACTURER);
        params.setBrand(Build.BRAND);
        params.setSdkVersion(Build.VERSION.SDK_INT);
        params.setLocale(Locale.getDefault().toString());
        params.setTimestamp(System.currentTimeMillis());
        JSONObject json = new JSONObject();
        try {
            for (Field field : DeviceParams.class.getDeclaredFields()) {
                FieldKey key = field.getAnnotation(FieldKey.class);
                if (key != null) {
                    field.setAccessible(true);
                    json.putOpt(key.value(), field.get(params));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            return "";
        }
        return json.toString();
    }
}
