/*
 * Checks that the sleep clock-in broadcast records today for an in-use sleep task and shows the
 * success notification. A second broadcast on the same day posts nothing.
 */
package com.pl.getaway.component.Activity.notify;

import static com.pl.getaway.TestSupport.broadcast;
import static com.pl.getaway.TestSupport.notificationText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pl.getaway.TestSupport;
import com.pl.getaway.db.dailyClick.DailyClickSaver;
import com.pl.getaway.db.situation.SleepHandlerSaver;
import com.pl.getaway.situation.sleep.SleepSituationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import common.SleepHandlerManager;

/**
 * Alone in its class: ReminderNotifier's receiver stays on the first application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    /**
     * Idling the thread named MonitorHandler by zero time runs only the work already queued there
     * when the broadcast is handled.
     */
    private static void clockIn() {
        broadcast("rescueTimeaction_schedule_check_clock_in_sleep");
        TestSupport.idleThread("MonitorHandler", Duration.ZERO);
    }

    @Test
    public void clockInRecordsTodayOnceForAnInUseSleepTaskAndTellsTheUser() {
        TestSupport.startService();
        // The week-day string "NULL" lets the task match whatever day the test runs on.
        SleepHandlerManager.getInstance().saveHandler(new SleepSituationHandler(TestSupport.task(new SleepHandlerSaver(), "早睡", true, "NULL")));

        clockIn();
        assertTrue(DailyClickSaver.isSleepClockIn());
        assertEquals("睡眠计划-【早睡】今日早睡打卡成功", notificationText(4443433));

        // Clearing notifications first means the null check proves the second clock-in posted
        // nothing new, rather than finding the old one.
        TestSupport.notificationManager().cancelAll();
        clockIn();
        assertNull(notificationText(4443433));
    }
}
