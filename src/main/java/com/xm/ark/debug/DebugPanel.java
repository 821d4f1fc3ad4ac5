/*
 * Shows the text from AdSdkManager.getDebugInfo() in an alert dialog whose one OK button just
 * closes it.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.ark.adcore.core.AdSdkManager;

/** The debug panel: shows what the SDK started with. */
public class DebugPanel {

    private final Activity activity;

    public DebugPanel(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setMessage(AdSdkManager.getDebugInfo()).setPositiveButton(android.R.string.ok, null).show();
    }
}
