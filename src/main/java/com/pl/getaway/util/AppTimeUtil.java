/*
 * Time helpers: one turns a calendar day plus an "HH:mm" string into epoch milliseconds, the other
 * counts whole days since the app was first installed.
 */
package com.pl.getaway.util;

import android.content.pm.PackageManager;

import com.pl.getaway.component.GetAwayApplication;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;

import common.TimeUtil;

public class AppTimeUtil {

    /**
     * The local time "HH:mm" on that day, in epoch milliseconds.
     */
    public static long getTimeOnDay(CalendarDay day, String time) {
        Calendar calendar = Calendar.getInstance();
        day.copyTo(calendar);
        String[] parts = time.split(":");
        // For example, "07:30" sets hour 7 and minute 30. A string with no colon throws
        // ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        return calendar.getTimeInMillis();
    }

    /**
     * Whole days since the app was first installed.
     */
    public static int getInstalledDays() {
        GetAwayApplication application = GetAwayApplication.getInstance();
        try {
            long firstInstallTime = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).firstInstallTime;
            // Integer division drops part days: 36 hours after install gives 1.
            return (int) ((TimeUtil.currentTimeMillis() - firstInstallTime) / (24 * 3600000L));
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, but 0 is returned if it is not.
            return 0;
        }
    }
}
