/*
 * Installs itself as the process-wide default uncaught exception handler. On a crash it sends the
 * stack trace through the crash module's reporter, posts a notification in notification mode, then
 * calls the handler that was the default before start. In notification mode, the context and
 * notification bundle must be set before a crash, since notifyCrash reads both. The bundle
 * supplies resource ids for the icon, ticker, title and text.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.obraren.tool.statistics.CrashReportLauncher;

/**
 * Catches uncaught exceptions: hands the stack trace to the crash notifier, shows the crash
 * notification described by the notification bundle, then passes the exception on.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String CHANNEL_ID = "crash_report";
    private static final int NOTIFICATION_ID = 1;
    private static final CrashReporter INSTANCE = new CrashReporter();

    private Uri feedbackUri;
    private ReportingInteractionMode interactionMode;
    private Bundle notificationBundle;
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setFeedbackUri(Uri feedbackUri) {
        this.feedbackUri = feedbackUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationBundle(Bundle notificationBundle) {
        this.notificationBundle = notificationBundle;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The started flag makes a repeated start do nothing. The saved handler is therefore never
     * replaced by this object, which would make uncaughtException call itself.
     */
    public synchronized void start() {
        if (!started) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            // Restores whatever handler was the default when start ran, possibly null.
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            started = false;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            com.obraren.crash.CrashReporter.INSTANCE.setCrashInfo(CrashReportLogger.stackTraceToString(throwable));
            com.obraren.crash.CrashReporter.INSTANCE.report();
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyCrash();
            }
        } catch (Exception e) {
            CrashReportLogger.logErrorWithThrowable(CrashReportLauncher.KEY_APP_NAME, e.getMessage(), e);
        }
        // With no earlier handler, nothing else handles the exception here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private void notifyCrash() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0 and later drop notifications that have no channel. Creating the channel
        // again with the same id updates its name instead of failing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getText(notificationBundle.getInt(CrashReportLauncher.KEY_TITLE)), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notificationBundle.getInt(CrashReportLauncher.KEY_ICON))
                .setTicker(context.getText(notificationBundle.getInt(CrashReportLauncher.KEY_TICKER_TEXT)))
                .setContentTitle(context.getText(notificationBundle.getInt(CrashReportLauncher.KEY_TITLE)))
                .setContentText(context.getText(notificationBundle.getInt(CrashReportLauncher.KEY_TEXT)))
                .setAutoCancel(true);
        // A fixed id means a later crash replaces the earlier notification rather than adding
        // another.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
