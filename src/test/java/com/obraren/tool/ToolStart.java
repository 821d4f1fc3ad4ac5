package com.obraren.tool;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.sensorsdata.analytics.android.sdk.data.SensorsDataContentProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * Starts the tool layer the way the app's start does, and waits for answers on the main thread.
 */
public class ToolStart {

    /**
     * Weak keys, so each test's application is set up once and is not kept after it.
     */
    private static final Set<Application> withProvider = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Starts Sensors' event store, a manifest provider, as the device would (Robolectric creates no provider by
     * itself) and grants the install-time permissions, on Wi-Fi, then starts the tool layer.
     */
    public static Application start(AnalyticsConfig.Builder config) {
        Application app = RuntimeEnvironment.getApplication();
        // Provider, permissions and network are set up once per application; a repeated start only
        // re-runs the tool init.
        if (withProvider.add(app)) {
            Robolectric.buildContentProvider(SensorsDataContentProvider.class).create();
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // Marks the active network as Wi-Fi.
            Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        }
        // Runs on every call, so a second start replaces the config, as AppSwitchesTest relies on.
        ToolInitializer.init(app, config.build());
        return app;
    }

    /**
     * Runs the main looper until the condition holds (answers come back on the main thread).
     */
    public static void await(BooleanSupplier condition) {
        // Gives up after 10 seconds without failing; the caller's next assertion reports it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the work posted to the main thread, where answers arrive.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep leaves background threads, such as the network's, time to run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        }
    }
}
