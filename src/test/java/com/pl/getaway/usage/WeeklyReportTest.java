/*
 * Checks the weekly report end to end under Robolectric: it fixes the clock to a Sunday evening,
 * seeds two weeks of usage and unlocks, and fires the daily check-point broadcast. It then checks
 * the notification's text, icon and colour, and follows its tap intent through the splash screen
 * into the report activity.
 */
package com.pl.getaway.usage;

import static com.pl.getaway.TestSupport.addUnlocks;
import static com.pl.getaway.TestSupport.addUsage;
import static com.pl.getaway.TestSupport.notificationManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pl.getaway.TestSupport;
import com.pl.getaway.component.Activity.statistics.week.WeeklyReportActivity;
import com.pl.getaway.component.Activity.welcome.SplashActivity;
import com.pl.getaway.rescueTime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import common.SettingsStore;
import common.TimeUtil;
import common.UsageCalculator;

/**
 * Alone in its class: ReminderNotifier's receiver stays on the first application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportTest {

    @Test
    public void sundayAlarmComparesThisWeekWithLastWeekAndOpensTheReport() {
        TestSupport.startService();
        TestSupport.setUsageAccess(true);
        // Sunday at 22:40 is the moment the daily alarm must also produce the weekly comparison.
        TestSupport.setLocalTime(Calendar.SUNDAY, 22, 40);
        // Today is Sunday, so going back six days from today's start lands on this week's Monday.
        long monday = UsageCalculator.startOfDay(TimeUtil.currentTimeMillis()) - 6 * 24 * 3600000L;
        // One day before Monday is last Sunday, so these 700 minutes count for the previous week
        // only.
        addUsage("com.example.video", monday - 24 * 3600000L, 700);
        addUnlocks(monday - 24 * 3600000L, 70);
        // This week has 1400 minutes, which is 23h20m in total and 200 minutes (3h20m) a day over
        // seven days. Against last week's 700 minutes, that is the asserted 100% rise.
        addUsage("com.example.video", monday + 3600000L, 1400);
        addUnlocks(monday + 3600000L, 70);

        TestSupport.broadcast("rescueTimeaction_schedule_check_point_daily");

        Notification notification = shadowOf(notificationManager()).getNotification(4443436);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith("本周平均每天使用手机3小时20分钟，比上周增加了100%"));
        assertEquals(R.drawable.daily_report_show_icon, notification.getSmallIcon().getResId());
        assertEquals(TestSupport.app().getResources().getColor(R.color.usage_Indigo), notification.color);

        SettingsStore.putBoolean(SplashActivity.KEY_INTRODUCTION_SHOWN, true);
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        // The splash activity only forwards, so the report is built from the intent the splash
        // started.
        WeeklyReportActivity report = Robolectric.buildActivity(WeeklyReportActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        String figures = ((TextView) ((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(figures, figures.startsWith("本周\n使用手机 23小时20分钟\n解锁手机 70 次"));
    }
}
