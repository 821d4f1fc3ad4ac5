/*
 * Tests that CrashReportLauncher puts CrashReporter in front of the default uncaught exception
 * handler that was set before it. A crash must reach that earlier handler unchanged, post a
 * notification and send a report to the configured server. Turning the preference off must restore
 * the earlier handler.
 */
package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.preference.PreferenceManager;

import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CrashReportLauncherTest {

    /**
     * Holds what the earlier handler received; it is written from the lambda below.
     */
    private final Throwable[] passedOn = new Throwable[1];
    private final Thread.UncaughtExceptionHandler previous = (thread, throwable) -> passedOn[0] = throwable;

    @After
    public void restore() {
        // Stopping the reporter and clearing the default handler keep one test's handler chain out
        // of the next test.
        CrashReporter.getInstance().stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void aCrashShowsTheNotificationSendsTheReportAndPassesTheExceptionOn() throws Exception {
        try (LocalServer robot = new LocalServer(200, "{}")) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            // The local server serves as both base URLs, so the report lands on it whichever mode
            // is chosen.
            Application app = ToolStart.start(new AnalyticsConfig.Builder().setApiBaseUrl(robot.url()).setTestBaseUrl(robot.url()));
            CrashReportLauncher.start(app);
            RuntimeException crash = new RuntimeException("step counter broke");
            // Calls the handler directly on the test thread instead of throwing, so the test keeps
            // running afterwards.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, passedOn[0]);
            Notification notification = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
            // Every notification key is blank, so the bundle keeps only the last resource put in it.
            assertEquals(app.getString(R.string.crash_dialog_text), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // The notification is already posted, but the report arrives later, so the test waits
            // for the server.
            ToolStart.await(() -> !robot.received.isEmpty());
            assertEquals("/robot/send?access_token=YOUR_ACCESS_TOKEN", robot.received.get(0).path);
            assertTrue(robot.received.get(0).body.contains("17305_prdid_"));
            assertTrue(robot.received.get(0).body.contains("step counter broke"));
        }
    }

    @Test
    public void turningTheSettingOffStopsReporting() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        Application app = ToolStart.start(new AnalyticsConfig.Builder());
        CrashReportLauncher.start(app);
        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        // commit writes synchronously, so by the next line the reporter has already handed the
        // default handler back to previous.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", false).commit();
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
    }
}
