/*
 * Shows WidgetGuideDialog through its static show on a FragmentActivity's manager and reads it
 * back by the tag "WidgetGuideDialog". The first test checks the title, the button's dismissal
 * callback and the stored "don't show again" choice. The second recreates the activity and checks
 * that the rebuilt fragment keeps its title. Idling the main looper after each step lets the
 * fragment transactions run.
 */
package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.support.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Singletons;

@RunWith(RobolectricTestRunner.class)
public class WidgetGuideDialogTest {

    @After
    public void tearDown() {
        AdTestSupport.stopServer();
    }

    /** The widget guide shows what it is given; adding closes it, and "don't show again" is kept. */
    @Test
    public void theGuideAddsTheWidgetAndKeepsNoMoreShow() throws Exception {
        AdTestSupport.resetAnswers();
        AdTestSupport.startSdk();
        // Clears WidgetSpUtil's static instance so the no-more-show flag is read through this
        // test's application.
        Singletons.clear(WidgetSpUtil.class, "instance");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger closed = new AtomicInteger();
        WidgetGuideDialog.show(activity.getSupportFragmentManager(), new WidgetGuideDialog.Builder().setTitle("Steps on your home screen"),
                dialog -> closed.incrementAndGet());
        // A committed fragment transaction runs only when the main looper is idled; before that
        // findFragmentByTag would give null.
        shadowOf(Looper.getMainLooper()).idle();
        WidgetGuideDialog guide = (WidgetGuideDialog) activity.getSupportFragmentManager().findFragmentByTag("WidgetGuideDialog");
        assertEquals("Steps on your home screen", ((TextView) guide.requireView().findViewById(R.id.tv_title)).getText().toString());

        ((CheckBox) guide.requireView().findViewById(R.id.checkbox)).setChecked(true);
        // The box is ticked before this click, so the click stores the choice.
        guide.requireView().findViewById(R.id.tv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener given to show ran exactly once.
        assertEquals(1, closed.get());
        assertTrue(WidgetSpUtil.getInstance(activity).isNoMoreShow());
    }

    /** A guide that the system makes again, as after a rotation, shows what it was given. */
    @Test
    public void theGuideKeepsItsTextWhenTheScreenIsMadeAgain() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WidgetGuideDialog.show(controller.get().getSupportFragmentManager(), new WidgetGuideDialog.Builder().setTitle("Steps on your home screen"), null);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity, so the lookup below goes through
        // controller.get() again, not through the old activity.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        WidgetGuideDialog guide = (WidgetGuideDialog) controller.get().getSupportFragmentManager().findFragmentByTag("WidgetGuideDialog");
        assertEquals("Steps on your home screen", ((TextView) guide.requireView().findViewById(R.id.tv_title)).getText().toString());
    }
}
