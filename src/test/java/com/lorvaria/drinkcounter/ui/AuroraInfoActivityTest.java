/*
 * Robolectric tests for the info wizard and its success dialog. The wizard test clicks the same
 * next button through the gender, weight, sport and finish steps, making a choice on each. It then
 * checks that the activity finishes, posts one InfoSettingFinishEvent and writes the choices to
 * the basic_info preferences. The dialog test checks that its know button dismisses it.
 */
package com.lorvaria.drinkcounter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.ui.dialog.SuccessDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.InfoSettingFinishEvent;

@RunWith(RobolectricTestRunner.class)
public class AuroraInfoActivityTest {

    /**
     * Counts each InfoSettingFinishEvent the bus delivers; it is registered only around the last
     * click, so posts from earlier steps are not counted.
     */
    public static class FinishListener {
        int finished;

        @Subscribe
        public void onFinish(InfoSettingFinishEvent event) {
            finished++;
        }
    }

    private static void touch(View view, int action, float x) {
        // Down and event times are 0 and y is fixed at 10, so only the action and x vary; recycle
        // returns the event to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void wizardWalksItsStepsThenSavesTheChoicesAndTellsTheBus() {
        AuroraInfoActivity activity = Robolectric.buildActivity(AuroraInfoActivity.class).setup().get();
        TextView next = activity.findViewById(R.id.tv_info_next_btn);
        next.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_info_gender_setting).getVisibility());
        activity.findViewById(R.id.iv_info_setting_female).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_info_setting_female_ckd).getVisibility());

        next.performClick();
        View ruler = activity.findViewById(R.id.custom_weight_ruler);
        // One kilogram on the ruler spans 12 dp in pixels; at density 1.0 that is 12 px.
        float kilogram = 12 * activity.getResources().getDisplayMetrics().density;
        touch(ruler, MotionEvent.ACTION_DOWN, 200);
        // Drags left from x 200 in 125 moves of a twenty-fifth of a kilogram each; at density 1.0
        // each move is 0.48 px and the last lands at x 140, five kilograms away.
        for (int i = 1; i <= 125; i++) {
            touch(ruler, MotionEvent.ACTION_MOVE, 200 - i * kilogram / 25);
        }
        touch(ruler, MotionEvent.ACTION_UP, 200 - 5 * kilogram);
        // The expected 65.0 depends on the ruler's starting value and direction as well as on the
        // five-kilogram drag.
        assertEquals("65.0公斤", ((TextView) activity.findViewById(R.id.tv_info_setting_weight)).getText().toString());

        next.performClick();
        TextView high = activity.findViewById(R.id.tv_info_setting_sport_high);
        high.performClick();
        assertTrue(high.isSelected());
        assertFalse(activity.findViewById(R.id.tv_info_setting_sport_never).isSelected());

        next.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_info_finish_setting).getVisibility());
        FinishListener listener = new FinishListener();
        EventBus.getDefault().register(listener);
        next.performClick();
        EventBus.getDefault().unregister(listener);

        assertTrue(activity.isFinishing());
        assertEquals(1, listener.finished);
        SharedPreferences saved = activity.getSharedPreferences("basic_info", 0);
        assertEquals(1, saved.getInt("gender", -1));
        assertEquals(65, saved.getInt("weight", -1));
        assertEquals(2500, saved.getInt("sports_level", -1));
    }

    @Test
    public void successDialogClosesOnItsButton() {
        AuroraInfoActivity activity = Robolectric.buildActivity(AuroraInfoActivity.class).setup().get();
        SuccessDialog dialog = new SuccessDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_know).performClick();
        assertFalse(dialog.isShowing());
    }
}
