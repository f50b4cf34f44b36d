/*
 * Wraps a Calendar in the default time zone, set to the given milliseconds. Each getInstance
 * builds its own Calendar, so instances share no state.
 */
package com.wellebex.core.util;

import java.util.Calendar;

/**
 * 时间拆分为年、月（1-12）、日
 */
public class Handler_Time {

    private final Calendar calendar = Calendar.getInstance();

    public static Handler_Time getInstance(long millis) {
        Handler_Time time = new Handler_Time();
        time.calendar.setTimeInMillis(millis);
        return time;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar months start at 0, so January becomes 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
