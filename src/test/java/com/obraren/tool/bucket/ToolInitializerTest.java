package com.obraren.tool.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.android.arouter.core.TestRoutes;
import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.router.service.IStatisticsService;
import com.obraren.tool.router.service.IToolConfigService;
import com.obraren.tool.statistics.SensorsManager;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.utils.RootChecker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import unnamed.StatisticsService;
import unnamed.ToolConfigService;

/**
 * Sensors keeps static state bound to the first Application that starts it, and the app's start (run before every
 * test) starts it too: this test runs in a sandbox of its own (its own instrumentation configuration), where its
 * start is the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obraren.tool.bucket")
public class ToolInitializerTest {

    /**
     * The events of a Sensors upload: the form's data_list, base64 of gzip.
     */
    private static String dataList(String form) throws Exception {
        String encoded = URLDecoder.decode(form.replaceAll(".*data_list=([^&]*).*", "$1"), "UTF-8");
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(encoded)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void startRunsAnalyticsOnTheConfiguredServerAndInDebugTheCrashReporter() throws Exception {
        TestRoutes.provide(IToolConfigService.class, ToolConfigService.class);
        TestRoutes.provide(IStatisticsService.class, StatisticsService.class);
        try (LocalServer sensors = new LocalServer(200, "")) {
            ToolStart.start(new AnalyticsConfig.Builder().setLogEnabled(true).setSensorsTestUrl(sensors.url() + "sa"));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
            // the log switch leaves the device's root state to its own check
            assertFalse(RootChecker.isRooted());
            assertNotEquals(sensors.url() + "sa", SensorsDataAPI.sharedInstance().getServerUrl());

            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals(sensors.url() + "sa", SensorsDataAPI.sharedInstance().getServerUrl());
            SensorsManager.trackEvent3("walk", new JSONObject().put("steps", 12));
            SensorsDataAPI.sharedInstance().flush();
            ToolStart.await(() -> !sensors.received.isEmpty());
            assertEquals("POST /sa", sensors.received.get(0).method + " " + sensors.received.get(0).path);
            assertTrue(dataList(sensors.received.get(0).body).contains("\"event\":\"walk\""));
        } finally {
            CrashReporter.getInstance().stop();
        }
    }
}
