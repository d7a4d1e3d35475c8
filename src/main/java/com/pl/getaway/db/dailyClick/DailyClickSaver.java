/*
 * Keeps six per-day flags in SettingsStore, each under its own fixed key, with a getter and a
 * setter that share that key. The stored value is the date as a yyyyMMdd string, taken from
 * TimeUtil's clock. Nothing resets the flags; reading them compares dates.
 */
package com.pl.getaway.db.dailyClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.SettingsStore;
import common.TimeUtil;

/**
 * Flags that hold for the current day only: each stores the day it was set, so a new day reads
 * it as cleared.
 */
public class DailyClickSaver {

    private static String today() {
        // Locale.US keeps the digits ASCII on any device locale, and the formatter uses the
        // default time zone, so the day changes at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(TimeUtil.currentTimeMillis()));
    }

    private static boolean isSetToday(String key) {
        // A missing key reads as null, which never equals a date string, so an unset flag is
        // false; calling equals on today() keeps a null stored value from throwing.
        return today().equals(SettingsStore.getString(key, null));
    }

    private static void setToday(String key, boolean value) {
        // Only true stores a value; false removes the key, so "not set" and "set on an earlier
        // day" both read as false.
        if (value) {
            SettingsStore.putString(key, today());
        } else {
            SettingsStore.remove(key);
        }
    }

    public static boolean isNoticePushToUsePomo() {
        return isSetToday("daily_notice_push_to_use_pomo");
    }

    public static void setNoticePushToUsePomo(boolean value) {
        setToday("daily_notice_push_to_use_pomo", value);
    }

    public static boolean isNoticePushToUsePunishMorning() {
        return isSetToday("daily_notice_push_to_use_punish_morning");
    }

    public static void setNoticePushToUsePunishMorning(boolean value) {
        setToday("daily_notice_push_to_use_punish_morning", value);
    }

    public static boolean isNoticePushToUsePunishNoon() {
        return isSetToday("daily_notice_push_to_use_punish_noon");
    }

    public static void setNoticePushToUsePunishNoon(boolean value) {
        setToday("daily_notice_push_to_use_punish_noon", value);
    }

    public static boolean isNoticePushToUseSleep() {
        return isSetToday("daily_notice_push_to_use_sleep");
    }

    public static void setNoticePushToUseSleep(boolean value) {
        setToday("daily_notice_push_to_use_sleep", value);
    }

    public static boolean hasNoticedDailyReport() {
        return isSetToday("daily_notice_daily_report");
    }

    public static void setTodayDailyReportNotice(boolean value) {
        setToday("daily_notice_daily_report", value);
    }

    public static boolean isSleepClockIn() {
        return isSetToday("daily_sleep_clock_in");
    }

    public static void setSleepClockIn(boolean value) {
        setToday("daily_sleep_clock_in", value);
    }
}
