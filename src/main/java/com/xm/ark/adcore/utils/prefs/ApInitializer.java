package com.xm.ark.adcore.utils.prefs;

import android.content.Context;

import com.xm.ark.adcore.utils.ap.PrefsRecorder;

/** Records the app's first and latest start when the SDK starts. */
public class ApInitializer {

    public static void init(Context context) {
        // Both records run on every call to init.
        PrefsRecorder.recordFirstLaunchTime(context);
        PrefsRecorder.recordLaunchTime(context);
    }
}
