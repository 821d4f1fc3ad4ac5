package com.quavafen.stepaward.base.utils;

import com.obraren.step_obraren.StringCipher;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateRangeUtils {

    /**
     * 是否在规定的时间范围内
     */
    public static boolean isInTimeRange(String startTimeContent, String endTimeContent) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringCipher.decrypt(""));
        String currentTimeContent = simpleDateFormat.format(new Date());

        boolean inTimeRange = ((currentTimeContent.compareTo(startTimeContent) >= 0) && (currentTimeContent.compareTo(endTimeContent) <= 0));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return inTimeRange;
    }

}
