/*
 * At 13:00 the noon supervision broadcast posts the over-3-hours reminder under id 4443439 when
 * today's use already passes that limit.
 */
package com.pl.getaway.usage;

import static com.pl.getaway.TestSupport.addUsage;
import static com.pl.getaway.TestSupport.broadcast;
import static org.junit.Assert.assertEquals;

import com.pl.getaway.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.TimeUtil;
import common.UsageCalculator;

/**
 * Alone in its class: ReminderNotifier's receiver stays on the first application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class NoonReminderTest {

    @Test
    public void noonAlarmRemindsAfterThreeHoursOfUseToday() {
        TestSupport.startService();
        TestSupport.setLocalTime(0, 13, 0);
        // 190 minutes from 08:00 today, over the 180 minutes of 3 hours.
        addUsage("com.example.video", UsageCalculator.startOfDay(TimeUtil.currentTimeMillis()) + 8 * 3600000L, 190);

        broadcast("rescueTimeaction_schedule_check_point_punish_noon");

        assertEquals("使用手机超过 3 小时\n今天荒废了一半，现在努力还不算晚", TestSupport.notificationText(4443439));
    }
}
