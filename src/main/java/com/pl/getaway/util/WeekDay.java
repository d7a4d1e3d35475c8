package com.pl.getaway.util;

import java.util.Calendar;

/**
 * Days of a task. NULL in a task's day list matches any day.
 */
public enum WeekDay {
    Mon, Tue, Wed, Thu, Fri, Sat, Sun, NULL;

    public static WeekDay getTodayWeekDay() {
        // Calendar counts from SUNDAY = 1, so MONDAY = 2 maps to index 0 and SUNDAY to 6.
        return values()[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7];
    }
}
