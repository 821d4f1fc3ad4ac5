/*
 * Reads vendor ROM version properties through the hidden android.os.SystemProperties.get, reached
 * by reflection, and returns the first non-empty value.
 */
package com.obraren.tool.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * The version of a vendor ROM (EMUI, MIUI, ColorOS, Funtouch), read from the system properties.
 */
public class RomInfo {

    private static final String[] VERSION_PROPERTIES = {
            "ro.build.version.emui", "ro.miui.ui.version.name", "ro.build.version.opporom", "ro.vivo.os.version"};

    public static boolean hasRomVersion() {
        return !TextUtils.isEmpty(getRomVersion());
    }

    public static String getRomVersion() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            // The array order sets the priority: on a device that sets two of these properties,
            // the earlier one wins.
            for (String property : VERSION_PROPERTIES) {
                String version = (String) get.invoke(null, property);
                if (!TextUtils.isEmpty(version)) {
                    return version;
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no property is set or when any reflection step throws, such as a missing
        // class or method; hasRomVersion then reports false.
        return "";
    }
}
