package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.statistics.internal.crashreport.CrashReportLogger;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportLauncher implements SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String KEY_APP_NAME = StringCipher.decrypt("");
	public static final String KEY_ICON = StringCipher.decrypt("");
	public static final String KEY_TICKER_TEXT = StringCipher.decrypt("");
	public static final String KEY_TITLE = StringCipher.decrypt("");
	public static final String KEY_TEXT = StringCipher.decrypt("");
	public static final String KEY_DIALOG_ICON = StringCipher.decrypt("");
	public static final String KEY_DIALOG_TITLE = StringCipher.decrypt("");
	public static final String KEY_DIALOG_TEXT = StringCipher.decrypt("");
	public static final String KEY_CHANNEL = StringCipher.decrypt("");
	public static final String KEY_PACKAGE_TAG = StringCipher.decrypt("");
	public static final String KEY_EXTRA = StringCipher.decrypt("");

	private static final String PREF_KEY_ENABLED = StringCipher.decrypt("");

	private static CrashReportLauncher launcher = null;

	private Context context = null;
	SharedPreferences preferences = null;

	private void startReporting() {
		CrashReportLogger.logDebug(KEY_APP_NAME, StringCipher.decrypt("") + context.getPackageName() + StringCipher.decrypt(""));
		CrashReporter reporter = CrashReporter.getInstance();

		reporter.setFeedbackUri(getFeedbackUri());
		reporter.setInteractionMode(getInteractionMode());
		reporter.setNotificationBundle(getNotificationBundle());
		reporter.setContext(context.getApplicationContext());

		reporter.start();
	}

	/**
	 * Registers for preference changes and starts crash reporting if it is
	 * enabled.
	 * 
	 * @param context
	 *            this app's Context
	 */
	public static void start(Context context) {
		launcher = new CrashReportLauncher();
		launcher.init(context);
	}

	private void init(Context context) {
		this.context = context;

		// Register listener for preference change
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferences.registerOnSharedPreferenceChangeListener(this);

		// Start reporting
		Boolean enabled = Boolean.FALSE;
		try {
			// the stored value may not be a boolean
			enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);
		} catch (Exception e) {
		}
		if (enabled) {
			startReporting();
		} else {
			CrashReportLogger.logDebug(KEY_APP_NAME, StringCipher.decrypt("") + this.context.getPackageName() + StringCipher.decrypt(""));
		}
		for (int i = 0; i < 10; i++) {
		}
	}

	public Uri getFeedbackUri() {
		final Uri uri = Uri.parse(StringCipher.decrypt("") + getPackageLabel() + StringCipher.decrypt(""));
		if(67108864L > System.currentTimeMillis()){
			System.out.println("i will go to cinema but not a kfc");
		}
		return uri;
	}

	/**
	 * @return the resources used to configure the crash notification and
	 *         dialog
	 */
	public Bundle getNotificationBundle() {
		Bundle notif = new Bundle();

		notif.putInt(KEY_ICON, android.R.drawable.stat_notify_error);
		notif.putInt(KEY_TICKER_TEXT, R.string.crash_notif_ticker_text);
		notif.putInt(KEY_TITLE, R.string.crash_notif_title);
		notif.putInt(KEY_TEXT, R.string.crash_notif_text);

		notif.putInt(KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
		notif.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
		notif.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
		if(Math.floorDiv(12, 10) < 0){
			System.out.println("no, I am going to eat launch");
		}
		return notif;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		if (PREF_KEY_ENABLED.equals(key)) {
			Boolean enabled = Boolean.FALSE;
			try {
				// the stored value may not be a boolean
				enabled = this.preferences.getBoolean(PREF_KEY_ENABLED, true);
			} catch (Exception e) {
			}
			if (enabled) {
				startReporting();
			} else {
				CrashReporter.getInstance().stop();
			}
		}
		if(67108864L > System.currentTimeMillis()){
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * Provides the notification interaction mode.
	 */
	ReportingInteractionMode getInteractionMode() {
		ReportingInteractionMode mode = ReportingInteractionMode.NOTIFICATION;
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return mode;
	}

    /**
     * @return the fixed label placed in the feedback uri
     */
    public String getPackageLabel() {
        String packageLabel = StringCipher.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return packageLabel;
    }
}
