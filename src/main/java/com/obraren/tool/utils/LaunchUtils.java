package com.obraren.tool.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Opens screens of this app from outside an activity.
 */
public class LaunchUtils {

    /**
     * The class name of the activity that the launcher starts, or null when there is none.
     */
    public static String getLauncherActivityName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // There is no launch intent when the package has no launcher activity.
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? null : component.getClassName();
    }

    public static void startActivity(Context context, Intent intent) {
        // Callers outside an activity must set FLAG_ACTIVITY_NEW_TASK on the intent themselves;
        // none is added here.
        context.startActivity(intent);
    }
}
