package com.xm.ark.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows, in debug builds, which of the SDK's required steps the app has not taken. */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        // Needs the main thread and an activity that is not finishing.
        new AlertDialog.Builder(activity).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }
}
