package com.lemon.utils;

import java.util.Calendar;

public class DateUtils {

    /** Whether the time falls on the same local calendar day as now. */
    public static boolean isToDay(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
