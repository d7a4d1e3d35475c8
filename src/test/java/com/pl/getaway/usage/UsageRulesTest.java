/*
 * Tests how recorded usage becomes reminder texts: the noon reminder's thresholds and their order,
 * white-listed apps and this app left out, the daily report naming the largest change, the weekly
 * report on Sunday, and the today-only text. setUp fixes the clock at Wednesday 22:40 and keeps
 * today as that day's start; usage is added relative to it, with addUsage taking minutes.
 */
package com.pl.getaway.usage;

import static com.pl.getaway.TestSupport.addUnlocks;
import static com.pl.getaway.TestSupport.addUsage;
import static com.pl.getaway.TestSupport.notificationManager;
import static com.pl.getaway.TestSupport.notificationText;
import static com.pl.getaway.TestSupport.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pl.getaway.TestSupport;
import com.pl.getaway.component.Activity.notify.PunishNoonNoticeTask;
import com.pl.getaway.component.Activity.notify.ReminderNotifier;
import com.pl.getaway.db.dailyClick.DailyClickSaver;
import com.pl.getaway.db.setting.UsageWhiteListSaver;
import com.pl.getaway.db.situation.PomoHandlerSaver;
import com.pl.getaway.db.situation.PunishHandlerSaver;
import com.pl.getaway.situation.pomodoro.PomodoroSituationHandler;
import com.pl.getaway.situation.punish.PunishSituationHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import common.PomodoroHandlerManager;
import common.PunishHandlerManager;
import common.SettingsStore;
import common.TimeUtil;
import common.UsageCalculator;

@RunWith(RobolectricTestRunner.class)
public class UsageRulesTest {
    private static final long HOUR = 3600000L;
    /**
     * Start of today in ms, set in setUp after the clock so every offset below is relative to it.
     */
    private long today;

    @Before
    public void setUp() {
        TestSupport.startService();
        TestSupport.setUsageAccess(true);
        TestSupport.setLocalTime(Calendar.WEDNESDAY, 22, 40);
        today = UsageCalculator.startOfDay(TimeUtil.currentTimeMillis());
    }

    private static String noonReminder() {
        // Clears today's noon flag and all notifications so each call reports this run alone; null
        // means nothing was posted.
        DailyClickSaver.setNoticePushToUsePunishNoon(false);
        notificationManager().cancelAll();
        new PunishNoonNoticeTask().run();
        return notificationText(4443439);
    }

    private static String dailyReport() {
        // Same reset for the daily report, so it can be asked again within one test.
        DailyClickSaver.setTodayDailyReportNotice(false);
        notificationManager().cancelAll();
        ReminderNotifier.showDailyReport();
        return notificationText(4443437);
    }

    /**
     * Launches of two apps by turns, a minute each.
     */
    private static void addLaunches(long start, int count) {
        for (int i = 0; i < count; i++) {
            // Each launch lasts one minute; count 4 gives a, b, a, b, one minute apart.
            addUsage(i % 2 == 0 ? "com.example.a" : "com.example.b", start + i * 60000L, 1);
        }
    }

    @Test
    public void noonReminderGivesTheFirstThresholdPassed() {
        // Exactly 50 launches and 50 unlocks do not pass, so nothing shows and the noon flag stays
        // unset.
        addLaunches(today + 8 * HOUR, 50);
        addUnlocks(today + 8 * HOUR, 50);
        assertNull(noonReminder());
        assertFalse(DailyClickSaver.isNoticePushToUsePunishNoon());

        // The 51st launch passes the launch limit, the 51st unlock then takes over, and 181 more
        // minutes (232 in all) give the usage-time text: time wins over unlocks, unlocks over
        // launches.
        addLaunches(today + 9 * HOUR, 1);
        assertEquals("使用APP超过 50 次\n今天荒废了一半，现在努力还不算晚", noonReminder());
        addUnlocks(today + 9 * HOUR, 1);
        assertEquals("解锁手机超过 50 次\n今天荒废了一半，现在努力还不算晚", noonReminder());
        addUsage("com.example.c", today + 10 * HOUR, 181);
        assertEquals("使用手机超过 3 小时\n今天荒废了一半，现在努力还不算晚", noonReminder());

        // An in-use punish task changes the second line; an in-use pomodoro task then silences the
        // reminder.
        PunishHandlerManager.getInstance().saveHandler(new PunishSituationHandler(task(new PunishHandlerSaver(), "监督", true, "NULL")));
        assertEquals("使用手机超过 3 小时\n一天过半，现在努力还不算晚", noonReminder());
        PomodoroHandlerManager.getInstance().saveHandler(new PomodoroSituationHandler(task(new PomoHandlerSaver(), "番茄", true, "NULL")));
        assertNull(noonReminder());
    }

    @Test
    public void whiteListedAppsAndThisAppDoNotCount() {
        // Only the video's 100 minutes count, under 3 hours, so no reminder shows.
        SettingsStore.putString(UsageWhiteListSaver.KEY_USAGE_WHITE_LIST, "com.example.reader,com.example.maps");
        addUsage("com.example.reader", today + 8 * HOUR, 100);
        addUsage("com.example.maps", today + 10 * HOUR, 100);
        addUsage(TestSupport.app().getPackageName(), today + 12 * HOUR, 100);
        addUsage("com.example.video", today + 14 * HOUR, 100);

        assertNull(noonReminder());
        // Passing the left-out packages to calculate leaves 100 min, 6,000,000 ms.
        assertEquals(100 * 60000L, UsageCalculator.calculate(Arrays.asList("com.example.reader", "com.example.maps", TestSupport.app().getPackageName())).usageTime);
    }

    @Test
    public void dailyReportPicksTheLargestChangeAndItsSuffix() {
        // Yesterday: 104 minutes, 5 app uses, 10 unlocks; today: 107 minutes, 3 uses, 10 unlocks.
        // App uses change (3 − 5) / 5 = −40 %, the largest change, and a fall takes an encourage
        // suffix.
        addUsage("com.example.video", today - 12 * HOUR, 100);
        addLaunches(today - 11 * HOUR, 4);
        addUnlocks(today - 12 * HOUR, 10);
        addUsage("com.example.video", today + 12 * HOUR, 105);
        addLaunches(today + 13 * HOUR, 2);
        addUnlocks(today + 12 * HOUR, 10);
        String text = dailyReport();
        String compared = "今天使用APP3次，比昨天减少了40%";
        assertTrue(text, text.startsWith(compared));
        assertTrue(text, Arrays.asList(ReminderNotifier.encourageSuffixes).contains(text.substring(compared.length())));

        // 30 unlocks against 10 is +200 %, now the largest change.
        addUnlocks(today + 14 * HOUR, 20);
        assertTrue(dailyReport().startsWith("今天解锁手机30次，比昨天增加了200%"));
        // 15 uses against 5 is also +200 %; at this tie the report names app uses.
        addLaunches(today + 15 * HOUR, 12);
        assertTrue(dailyReport().startsWith("今天使用APP15次，比昨天增加了200%"));
    }

    @Test
    public void weeklyReportNamesAMetricWhenTwoChangeEqually() {
        TestSupport.setLocalTime(Calendar.SUNDAY, 22, 40);
        // monday is six days before this Sunday's start.
        long monday = UsageCalculator.startOfDay(TimeUtil.currentTimeMillis()) - 6 * 24 * HOUR;
        // Last week holds 700 minutes and 70 unlocks, this week 1400 and 140; over seven days 1400
        // / 7 = 200 minutes, 3 h 20 min, against 100, +100 %, the same as unlocks, yet the weekly
        // notice under 4443436 names usage time.
        addUsage("com.example.video", monday - 24 * HOUR, 700);
        addUnlocks(monday - 24 * HOUR, 70);
        addUsage("com.example.video", monday + HOUR, 1400);
        addUnlocks(monday + HOUR, 140);
        dailyReport();
        assertTrue(notificationText(4443436).startsWith("本周平均每天使用手机3小时20分钟，比上周增加了100%"));
    }

    @Test
    public void dailyReportGivesTodayAloneWithoutDataOrInItsFirstDays() {
        // With no data for yesterday the text gives today's 45 minutes alone.
        addUsage("com.example.video", today + 12 * HOUR, 45);
        addUnlocks(today + 12 * HOUR, 3);
        assertEquals("今天使用手机45分钟，快来看看吧~", dailyReport());

        // 45 against 40 minutes is 12.5 %, shown as 12 %.
        addUsage("com.example.video", today - 12 * HOUR, 40);
        addUnlocks(today - 12 * HOUR, 3);
        assertTrue(dailyReport().startsWith("今天使用手机45分钟，比昨天增加了12%"));
        // An install time two days back brings the today-only text again, though yesterday has
        // data.
        shadowOf(TestSupport.app().getPackageManager()).getInternalMutablePackageInfo(TestSupport.app().getPackageName()).firstInstallTime = TimeUtil.currentTimeMillis() - 2 * 24 * HOUR;
        assertEquals("今天使用手机45分钟，快来看看吧~", dailyReport());
    }
}
