/*
 * Builds SettingItemView from a hand-made attribute set and checks both of its modes. One is a
 * choice row that shows the chosen entry's label and lets a list dialog change it. The other is a
 * switch row whose toggle reports the view and its new state to the listener.
 */
package com.xm.ark.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.xm.ark.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingItemViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog shown by showSubListDialog is an AppCompat AlertDialog, which needs an
        // AppCompat theme on its context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    private SettingItemView inflated(boolean isSwitch) {
        // Title, summary and switch flag come in as attributes, the flag as the string "true" or
        // "false".
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.si_title, "Reminder")
                .addAttribute(R.attr.si_summarry, "Every morning")
                .addAttribute(R.attr.si_isSwitch, String.valueOf(isSwitch))
                .build();
        SettingItemView view = new SettingItemView(activity, attrs);
        // The view is constructed directly rather than inflated, so the inflation-finished hook is
        // called by hand.
        view.onFinishInflate();
        return view;
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    @Test
    public void showsItsTitleSummaryAndTheChosenEntry() {
        SettingItemView view = inflated(false);
        assertEquals("Reminder", text(view, R.id.setting_item_title).getText().toString());
        assertEquals("Every morning", text(view, R.id.setting_item_summary).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.setting_item_switch).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.setting_item_icon).getVisibility());

        // Labels and values are matched by index; the current value 8 is at index 1, so its label
        // "8:00" shows.
        view.setChooseList(new CharSequence[]{"7:00", "8:00"}, new int[]{7, 8}, 8);
        assertEquals("8:00", text(view, R.id.setting_item_content).getText().toString());

        int[] picked = {0};
        view.showSubListDialog(value -> picked[0] = value);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Lets the dialog's list lay out its rows; before that getChildAt(0) has no row to click.
        ShadowLooper.idleMainLooper();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Picking row 0 hands its value, 7, to the callback and changes the shown label to "7:00".
        assertEquals(7, picked[0]);
        assertEquals("7:00", text(view, R.id.setting_item_content).getText().toString());
    }

    @Test
    public void aSwitchRowHidesItsContentAndReportsItselfWhenToggled() {
        SettingItemView view = inflated(true);
        assertEquals(View.GONE, view.findViewById(R.id.setting_item_content).getVisibility());
        SettingItemView[] changed = {null};
        boolean[] checked = {false};
        view.setOnCheckedChangeListener((siv, isChecked) -> {
            changed[0] = siv;
            checked[0] = isChecked;
        });
        // The switch starts unchecked, so one toggle gives the listener the view itself and true.
        view.toggle();
        assertEquals(view, changed[0]);
        assertTrue(checked[0]);
    }
}
