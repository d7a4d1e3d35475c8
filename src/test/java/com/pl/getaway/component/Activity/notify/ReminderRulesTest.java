/*
 * Checks the rules of the daily reminders: which check-point alarms
 * ReminderNotifier.scheduleNotices books for a given time of day, when each reminder task posts or
 * holds back its notification, and where a tapped reminder leads. Every test starts the service in
 * setUp, then sets the clock, settings and stored tasks through TestSupport, runs a reminder, and
 * reads the result back by notification id. Each reminder's id doubles as its alarm's request
 * code: 4443440 pomodoro, 4443439 morning and noon supervision, 4443438 sleep, 4443437 daily
 * report, 4443435 permission check.
 */
package com.pl.getaway.component.Activity.notify;

import static com.pl.getaway.TestSupport.alarm;
import static com.pl.getaway.TestSupport.cancelAlarms;
import static com.pl.getaway.TestSupport.notificationManager;
import static com.pl.getaway.TestSupport.notificationText;
import static com.pl.getaway.TestSupport.setLocalTime;
import static com.pl.getaway.TestSupport.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pl.getaway.TestSupport;
import com.pl.getaway.cloud.DepositService;
import com.pl.getaway.cloud.SignInService;
import com.pl.getaway.component.Activity.getaway.GetAwayActivity;
import com.pl.getaway.component.Activity.welcome.SplashActivity;
import com.pl.getaway.db.dailyClick.DailyClickSaver;
import com.pl.getaway.db.situation.PomoHandlerSaver;
import com.pl.getaway.db.situation.PunishHandlerSaver;
import com.pl.getaway.db.situation.SleepHandlerSaver;
import com.pl.getaway.rescueTime.R;
import com.pl.getaway.situation.pomodoro.PomodoroSituationHandler;
import com.pl.getaway.situation.punish.PunishSituationHandler;
import com.pl.getaway.situation.sleep.SleepSituationHandler;
import com.pl.getaway.util.AppTimeUtil;
import com.pl.getaway.util.WeekDay;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import common.AlarmScheduler;
import common.PomodoroHandlerManager;
import common.PunishHandlerManager;
import common.SettingsStore;
import common.SleepHandlerManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest {
    /**
     * Actions of the check-point alarms; the assertNull checks below rely on alarm(action) giving
     * null when no alarm with that action is booked.
     */
    private static final String POMO = "rescueTimeaction_schedule_check_point_pomo";
    private static final String MORNING = "rescueTimeaction_schedule_check_point_punish_morning";
    private static final String NOON = "rescueTimeaction_schedule_check_point_punish_noon";
    private static final String SLEEP = "rescueTimeaction_schedule_check_point_sleep";
    private static final String DAILY = "rescueTimeaction_schedule_check_point_daily";
    private static final String PERMISSION = "rescueTimeaction_schedule_check_point_permission";

    @Before
    public void setUp() {
        TestSupport.startService();
    }

    /**
     * Runs the reminder as its alarm does, with today's flag cleared first; true when it showed.
     */
    private static boolean reminds(Runnable reminder, int id) {
        // The daily flags are cleared so a reminder that already showed earlier in the same test
        // may show again; otherwise a later false would come from the flag, not from the rule
        // under test.
        DailyClickSaver.setNoticePushToUsePomo(false);
        DailyClickSaver.setNoticePushToUsePunishMorning(false);
        DailyClickSaver.setNoticePushToUseSleep(false);
        // Cancelling every notification first means a non-null text can only come from this run.
        notificationManager().cancelAll();
        reminder.run();
        return notificationText(id) != null;
    }

    /**
     * Expects the alarm to fire 3000 ms after the clock time on today's date, with the reminder's
     * request code; POMO at "07:30" means getTimeOnDay(today, "07:30") + 3000.
     */
    private static void assertAlarm(String action, String time, int requestCode) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(action);
        assertEquals(AppTimeUtil.getTimeOnDay(CalendarDay.today(), time) + 3000, alarm.triggerAtTime);
        assertEquals(requestCode, shadowOf(alarm.operation).getRequestCode());
    }

    private static void scheduleAt(int hour, int minute) {
        // Old alarms are cancelled first so any alarm found afterwards was booked by this
        // scheduleNotices call.
        setLocalTime(0, hour, minute);
        cancelAlarms();
        ReminderNotifier.scheduleNotices();
    }

    @Test
    public void scheduleNoticesBooksEachAlarmInsideItsWindowWithItsSettingOn() {
        // At 07:00 every window lies ahead, so all five timed alarms and the permission alarm are
        // booked; morning and noon share request code 4443439.
        scheduleAt(7, 0);
        assertAlarm(POMO, "07:30", 4443440);
        assertAlarm(MORNING, "07:30", 4443439);
        assertAlarm(NOON, "12:30", 4443439);
        assertAlarm(SLEEP, "22:30", 4443438);
        assertAlarm(DAILY, "22:30", 4443437);
        assertEquals(4443435, shadowOf(alarm(PERMISSION).operation).getRequestCode());

        // At 11:00 the 07:30 windows have passed and are not booked, while noon at 12:30 still is.
        scheduleAt(11, 0);
        assertNull(alarm(POMO));
        assertNull(alarm(MORNING));
        assertNotNull(alarm(NOON));

        // At 23:45 the noon and 22:30 sleep windows are past, yet the daily alarm is still booked.
        scheduleAt(23, 45);
        assertNull(alarm(NOON));
        assertNull(alarm(SLEEP));
        assertNotNull(alarm(DAILY));

        // A new day books the day's alarms again.
        setLocalTime(0, 0, 5);
        cancelAlarms();
        TestSupport.broadcast(Intent.ACTION_DATE_CHANGED);
        assertAlarm(POMO, "07:30", 4443440);

        // With the pomodoro setting off only its alarm is left out; the morning alarm is still
        // booked.
        SettingsStore.putBoolean("monitor_tag_push_to_use_pomo", false);
        scheduleAt(7, 0);
        assertNull(alarm(POMO));
        assertNotNull(alarm(MORNING));
    }

    @Test
    public void reminderPageShowsTheEventAndItsButtonsDoWhatTheySay() {
        // The pomodoro notice is posted directly, and the intent saved in its content
        // PendingIntent is what a tap would send.
        PomoNoticeTask.sendPomoNotice();
        Intent tapped = shadowOf(shadowOf(notificationManager()).getNotification(4443440).contentIntent).getSavedIntent();
        // With the introduction marked as shown, the splash screen's next started activity is the
        // reminder page built below.
        SettingsStore.putBoolean(SplashActivity.KEY_INTRODUCTION_SHOWN, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        Intent pageIntent = shadowOf(splash).getNextStartedActivity();

        GetAwayActivity page = Robolectric.buildActivity(GetAwayActivity.class, pageIntent).setup().get();
        assertEquals("来制定今天的计划吧", ((TextView) page.findViewById(R.id.get_away_title)).getText().toString());
        assertEquals("最简单的计划也胜过没有计划~", ((TextView) page.findViewById(R.id.get_away_content)).getText().toString());
        assertEquals("可以在【我的-通用设置-提供使用建议】调整通知", ((TextView) page.findViewById(R.id.get_away_hint)).getText().toString());
        assertEquals("前往设置", ((TextView) page.findViewById(R.id.get_away_positive)).getText().toString());
        assertEquals("暂不设置", ((TextView) page.findViewById(R.id.get_away_negative)).getText().toString());
        assertEquals("3天内不再提醒", ((TextView) page.findViewById(R.id.get_away_neutral)).getText().toString());

        // The neutral button finishes the page and sets the pomodoro skip state, so the reminder
        // stays hidden even after reminds clears today's flag.
        page.findViewById(R.id.get_away_neutral).performClick();
        assertTrue(page.isFinishing());
        assertTrue(AlarmScheduler.shouldSkipPomoReminder());
        assertFalse(reminds(new PomoNoticeTask(), 4443440));

        page = Robolectric.buildActivity(GetAwayActivity.class, pageIntent).setup().get();
        page.findViewById(R.id.get_away_positive).performClick();
        assertTrue(page.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(TestSupport.app()).getNextStartedActivity().getComponent().getClassName());

        page = Robolectric.buildActivity(GetAwayActivity.class, pageIntent).setup().get();
        page.findViewById(R.id.get_away_negative).performClick();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(TestSupport.app()).getNextStartedActivity());
    }

    @Test
    public void onlyAnInUseTaskWhoseDaysHoldTodayStopsThePlanReminder() {
        // The weekday after today: ordinal + 1 wraps by % 7, so ordinal 6 gives 0.
        String otherDay = WeekDay.values()[(WeekDay.getTodayWeekDay().ordinal() + 1) % 7].name();
        PomodoroHandlerManager manager = PomodoroHandlerManager.getInstance();
        // None of these three may stop the reminder: one not in use, one in use with null days,
        // one in use only on another day.
        manager.saveHandler(new PomodoroSituationHandler(task(new PomoHandlerSaver(), "停用", false, "NULL")));
        manager.saveHandler(new PomodoroSituationHandler(task(new PomoHandlerSaver(), "无日期", true, null)));
        manager.saveHandler(new PomodoroSituationHandler(task(new PomoHandlerSaver(), "明天", true, otherDay)));
        assertTrue(reminds(new PomoNoticeTask(), 4443440));

        // Days are a comma-separated list; holding today beside another day is enough to stop the
        // reminder.
        PomodoroSituationHandler today = new PomodoroSituationHandler(task(new PomoHandlerSaver(), "今天", true, otherDay + "," + WeekDay.getTodayWeekDay()));
        manager.saveHandler(today);
        assertFalse(reminds(new PomoNoticeTask(), 4443440));

        manager.deleteHandler(today);
        // An in-use task whose days are the string "NULL" stops it too, so that string counts as
        // every day, unlike the null value above.
        manager.saveHandler(new PomodoroSituationHandler(task(new PomoHandlerSaver(), "每天", true, "NULL")));
        assertFalse(reminds(new PomoNoticeTask(), 4443440));
    }

    @Test
    public void supervisionReminderStopsForAPomodoroOrPunishTaskOfToday() {
        // An in-use punish task of every day stops the morning supervision reminder.
        PunishSituationHandler punish = new PunishSituationHandler(task(new PunishHandlerSaver(), "监督", true, "NULL"));
        PunishHandlerManager.getInstance().saveHandler(punish);
        assertFalse(reminds(new PunishMorningNoticeTask(), 4443439));

        // The same handler is changed and saved again, which brings the reminder back.
        punish.setIsUsing(false);
        PunishHandlerManager.getInstance().saveHandler(punish);
        assertTrue(reminds(new PunishMorningNoticeTask(), 4443439));

        // An in-use pomodoro task for today's weekday stops the supervision reminder as well.
        PomodoroHandlerManager.getInstance().saveHandler(new PomodoroSituationHandler(task(new PomoHandlerSaver(), "番茄", true, WeekDay.getTodayWeekDay().name())));
        assertFalse(reminds(new PunishMorningNoticeTask(), 4443439));
    }

    @Test
    public void sleepReminderStopsForAnInUseSleepTaskOfToday() {
        // A stored sleep task that is not in use leaves the sleep reminder showing.
        SleepSituationHandler sleep = new SleepSituationHandler(task(new SleepHandlerSaver(), "早睡", false, "NULL"));
        SleepHandlerManager.getInstance().saveHandler(sleep);
        assertTrue(reminds(new SleepNoticeTask(), 4443438));

        sleep.setIsUsing(true);
        SleepHandlerManager.getInstance().saveHandler(sleep);
        assertFalse(reminds(new SleepNoticeTask(), 4443438));
    }

    @Test
    public void flagSetTodayOrSettingOffShowsNothing() {
        // The flag is set and the task run directly, since reminds would clear the flag first.
        DailyClickSaver.setNoticePushToUseSleep(true);
        new SleepNoticeTask().run();
        assertNull(notificationText(4443438));

        // The sleep setting and the master service switch each keep reminders off even with
        // today's flags cleared; the master switch covers the pomodoro and morning reminders too.
        SettingsStore.putBoolean("monitor_tag_push_to_use_sleep", false);
        assertFalse(reminds(new SleepNoticeTask(), 4443438));
        SettingsStore.putBoolean("both_tag_is_run_service", false);
        assertFalse(reminds(new PomoNoticeTask(), 4443440));
        assertFalse(reminds(new PunishMorningNoticeTask(), 4443439));
    }

    @Test
    public void permissionNoticeWarnsOfTheDepositWhenItsAccessibilityServiceLacks() {
        // Usage access, sign-in and active deposit punishment together make the permission check
        // warn about the missing accessibility service.
        TestSupport.setUsageAccess(true);
        SignInService.setSignedInForTest(true);
        DepositService.setDepositPunishActiveForTest(true);
        try {
            ReminderNotifier.runPermissionCheck();
            assertEquals("助手缺少辅助服务权限，点我设置！\n否则可能导致抵扣保证金", notificationText(4443435));
        } finally {
            SignInService.setSignedInForTest(false);
            DepositService.setDepositPunishActiveForTest(false);
        }
    }
}
