/*
 * Runs the daily check-point alarm on a Wednesday at 22:40 with 100 minutes of use yesterday and
 * 150 today, 10 unlocks each day. The notice compares the two: 150 minutes is 2 h 30 min and (150
 * − 100) / 100 is 50 % more, followed by one of ReminderNotifier.tipSuffixes. A second broadcast
 * the same day posts nothing, and tapping the first notice leads through SplashActivity to
 * DailyReportActivity, whose first content view lists both days' figures.
 */
package com.pl.getaway.usage;

import static com.pl.getaway.TestSupport.addUnlocks;
import static com.pl.getaway.TestSupport.addUsage;
import static com.pl.getaway.TestSupport.broadcast;
import static com.pl.getaway.TestSupport.notificationManager;
import static com.pl.getaway.TestSupport.notificationText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pl.getaway.TestSupport;
import com.pl.getaway.component.Activity.notify.ReminderNotifier;
import com.pl.getaway.component.Activity.statistics.daily.DailyReportActivity;
import com.pl.getaway.component.Activity.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import common.SettingsStore;
import common.TimeUtil;
import common.UsageCalculator;

/**
 * Alone in its class: ReminderNotifier's receiver stays on the first application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    @Test
    public void dailyAlarmComparesTodayWithYesterdayOnceAndOpensTheReport() {
        TestSupport.startService();
        TestSupport.setUsageAccess(true);
        TestSupport.setLocalTime(Calendar.WEDNESDAY, 22, 40);
        long today = UsageCalculator.startOfDay(TimeUtil.currentTimeMillis());
        // today − 12 h is noon yesterday and today + 12 h is noon today; addUsage's last argument
        // is minutes.
        addUsage("com.example.video", today - 12 * 3600000L, 100);
        addUnlocks(today - 12 * 3600000L, 10);
        addUsage("com.example.video", today + 12 * 3600000L, 150);
        addUnlocks(today + 12 * 3600000L, 10);

        broadcast("rescueTimeaction_schedule_check_point_daily");

        String text = notificationText(4443437);
        Intent tapped = shadowOf(shadowOf(notificationManager()).getNotification(4443437).contentIntent).getSavedIntent();
        String compared = "今天使用手机2小时30分钟，比昨天增加了50%";
        assertTrue(text, text.startsWith(compared));
        // Which suffix follows is not fixed; the rest of the text only has to equal one of
        // tipSuffixes.
        assertTrue(text, Arrays.asList(ReminderNotifier.tipSuffixes).contains(text.substring(compared.length())));

        // Cancelled first so a null text means the second broadcast posted nothing.
        notificationManager().cancelAll();
        broadcast("rescueTimeaction_schedule_check_point_daily");
        assertNull(notificationText(4443437));

        SettingsStore.putBoolean(SplashActivity.KEY_INTRODUCTION_SHOWN, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        Intent report = shadowOf(splash).getNextStartedActivity();
        assertEquals(DailyReportActivity.class.getName(), report.getComponent().getClassName());
        DailyReportActivity activity = Robolectric.buildActivity(DailyReportActivity.class, report).setup().get();
        String figures = ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        // 100 minutes shows as 1 h 40 min, and each day's single addUsage counts as one app use.
        assertEquals("今天\n使用手机 2小时30分钟\n解锁手机 10 次\n使用APP 1 次\n\n昨天\n使用手机 1小时40分钟\n解锁手机 10 次\n使用APP 1 次", figures);
    }
}
