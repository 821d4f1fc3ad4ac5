package com.lorvaria.drinkcounter.utils;

import java.util.Calendar;

public class DateUtils {

    /** Today's day of the year, 1 for the first of January. */
    public static int getDayOfYear() {
        // Uses the default time zone; the count starts again at 1 each year.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }
}
