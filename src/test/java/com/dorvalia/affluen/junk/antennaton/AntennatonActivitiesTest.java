/*
 * Robolectric test that walks every activity the package manager declares for the app and keeps
 * those whose class name starts with this test's package. Each kept activity is built through its
 * full setup, must show one FrameLayout as the only child of its content view, and must accept a
 * new VIEW intent.
 */
package com.dorvalia.affluen.junk.antennaton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AntennatonActivitiesTest {

    @Test
    public void eachDeclaredActivityShowsItsLayoutAndTakesANewIntent() throws Exception {
        ActivityInfo[] declared = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_ACTIVITIES).activities;
        int count = 0;
        for (ActivityInfo info : declared) {
            // A prefix match, so activities in subpackages count too.
            if (!info.name.startsWith(getClass().getPackage().getName())) {
                continue;
            }
            count++;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
            assertTrue(content.getChildAt(0) instanceof FrameLayout);
            controller.newIntent(new Intent(Intent.ACTION_VIEW));
        }
        // Pins the number of matched activities, so adding or removing one in this package means
        // changing it, and an empty match cannot pass.
        assertEquals(20, count);
    }
}
