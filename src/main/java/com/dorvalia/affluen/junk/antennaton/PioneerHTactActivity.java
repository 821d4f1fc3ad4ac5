/*
 * Shows a fixed screen from its own layout and holds no state; a new intent sent to a running
 * instance is passed to the Sensors Data push tracker.
 */
package com.dorvalia.affluen.junk.antennaton;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.dorvalia.affluen.R;

public class PioneerHTactActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travelworldrelease_com_dorvalia_affluen_junk_antennaton_activity_pioneerhtact);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the framework has handled the intent; getIntent still returns the launching
        // intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
