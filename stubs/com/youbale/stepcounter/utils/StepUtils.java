// Replacement for the step-counter module com.youbale.stepcounter, which no registry serves: today's step count,
// kept in SharedPreferences, advanced by the platform step counter's readings (steps since the device started).
package com.youbale.stepcounter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StepUtils {

    private static final String DAY = "day";
    private static final String TODAY_STEPS = "today_steps";
    private static final String LAST_READING = "last_reading";

    private final SharedPreferences preferences;

    public StepUtils(Context context) {
        preferences = context.getSharedPreferences("step_counter", Context.MODE_PRIVATE);
    }

    /**
     * Today's steps.
     */
    public int getTotalStepNum() {
        return today().equals(preferences.getString(DAY, null)) ? preferences.getInt(TODAY_STEPS, 0) : 0;
    }

    public void saveStepNum(int stepNum) {
        preferences.edit().putString(DAY, today()).putInt(TODAY_STEPS, stepNum).apply();
    }

    /**
     * Adds the steps made since the last reading and returns today's steps. The first reading only sets the base
     * (the sensor counts from the device's start); a reading below the last means the device restarted.
     */
    public int count(int reading) {
        int last = preferences.getInt(LAST_READING, -1);
        int steps = getTotalStepNum();
        if (last >= 0) {
            steps += reading >= last ? reading - last : reading;
        }
        preferences.edit().putString(DAY, today()).putInt(TODAY_STEPS, steps).putInt(LAST_READING, reading).apply();
        return steps;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
