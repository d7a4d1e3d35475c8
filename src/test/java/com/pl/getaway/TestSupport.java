package com.pl.getaway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.pl.getaway.component.GetAwayApplication;
import com.pl.getaway.component.GetAwayService;
import com.pl.getaway.db.situation.HandlerSaver;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import common.AppMonitorHandlerManager;
import common.NotificationBus;
import common.PomodoroHandlerManager;
import common.PunishHandlerManager;
import common.SleepHandlerManager;
import common.TimeUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Helpers shared by the tests.
 */
public class TestSupport {
    private static final long DAY = 24 * 3600000L;
    private static GetAwayService sService;

    public static GetAwayApplication app() {
        return GetAwayApplication.getInstance();
    }

    /**
     * Creates GetAwayService from the intent with which the app's start asked for it, runs Rx's
     * worker threads inline so that a task ends before the test reads its result, and reloads the
     * task managers, singletons that outlive each test's database.
     */
    public static void startService() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> Schedulers.trampoline());
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(GetAwayService.class.getName(), started.getComponent().getClassName());
        if (sService != null) {
            NotificationBus.getDefault().unregister(sService);
        }
        sService = Robolectric.buildService(GetAwayService.class, started).create().get();
        PomodoroHandlerManager.getInstance().reload();
        PunishHandlerManager.getInstance().reload();
        SleepHandlerManager.getInstance().reload();
        AppMonitorHandlerManager.getInstance().reload();
    }

    public static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The text of the notification shown under that id, or null.
     */
    public static String notificationText(int id) {
        Notification notification = shadowOf(notificationManager()).getNotification(id);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    public static void broadcast(String action) {
        app().sendBroadcast(new Intent(action));
        idleMain();
    }

    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the clock of the handler thread with that name and runs what is due on it.
     */
    public static void idleThread(String name, Duration duration) {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals(name)) {
                shadowOf(looper).idleFor(duration);
                return;
            }
        }
        throw new AssertionError("no thread " + name);
    }

    /**
     * Sets the default time zone so that the local clock reads that time, on that day of the week
     * (Calendar.SUNDAY .. SATURDAY), or today when day is 0.
     */
    public static void setLocalTime(int day, int hour, int minute) {
        long now = TimeUtil.currentTimeMillis();
        long offset = hour * 3600000L + minute * 60000L - now % DAY;
        if (day != 0) {
            // 1970-01-01 was a Thursday, Calendar.THURSDAY = 5.
            long days = ((day - (now / DAY + 4) % 7 - 1) % 7 + 7) % 7;
            offset += (days > 3 ? days - 7 : days) * DAY;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
    }

    public static <T extends HandlerSaver> T task(T saver, String name, boolean inUse, String weekDays) {
        saver.setName(name);
        saver.setIsUsing(inUse);
        saver.setWeekDays(weekDays);
        return saver;
    }

    public static void setUsageAccess(boolean granted) {
        AppOpsManager appOpsManager = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOpsManager).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /**
     * One stay of the app in the foreground, from start for the given minutes.
     */
    public static void addUsage(String packageName, long start, int minutes) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usageStatsManager).addEvent(packageName, start, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usageStatsManager).addEvent(packageName, start + minutes * 60000L, UsageEvents.Event.MOVE_TO_BACKGROUND);
    }

    public static void addUnlocks(long start, int count) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);
        for (int i = 0; i < count; i++) {
            shadowOf(usageStatsManager).addEvent("android", start + i, UsageEvents.Event.KEYGUARD_HIDDEN);
        }
    }

    /**
     * The alarm booked for that action, or null.
     */
    public static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Cancels the alarms booked so far.
     */
    public static void cancelAlarms() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(shadowOf(alarmManager()).getScheduledAlarms())) {
            alarmManager().cancel(alarm.operation);
        }
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }
}
