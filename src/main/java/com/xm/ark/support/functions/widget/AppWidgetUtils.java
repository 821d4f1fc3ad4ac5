package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Adds the app's desktop widget: asks the launcher (Android 8 and later) to pin the first widget the app declares.
 */
class AppWidgetUtils {

    static void addAppWidgetShortCuts(Context context) {
        // Pinning needs Android 8; older systems get no widget and no error.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The launcher may not support pinning; then nothing happens.
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            return;
        }
        List<AppWidgetProviderInfo> providers = manager.getInstalledProvidersForPackage(context.getPackageName(), null);
        if (!providers.isEmpty()) {
            // Only the first declared widget is offered.
            manager.requestPinAppWidget(providers.get(0).provider, null, null);
        }
    }
}
