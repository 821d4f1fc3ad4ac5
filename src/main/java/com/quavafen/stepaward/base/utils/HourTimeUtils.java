package com.quavafen.stepaward.base.utils;

import android.os.Build;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;

public class HourTimeUtils {

    public static Long getTimestampAtHour(int hourOfDay) {
        Long timestamp = null;
        Calendar ca = Calendar.getInstance();
        int addDay = 0;
        ca.add(Calendar.DAY_OF_YEAR, addDay);
        ca.set(Calendar.HOUR_OF_DAY, hourOfDay);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.MILLISECOND, 0);
        timestamp = ca.getTimeInMillis();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return timestamp;
    }


    public static boolean isToday(Long timestamp) {
        boolean today = TimeUtils.isToday(timestamp.longValue());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return today;
    }
}
