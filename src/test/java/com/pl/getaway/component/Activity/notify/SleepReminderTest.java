/*
 * Sends the sleep check-point broadcast twice on one day: the first posts the sleep reminder under
 * id 4443438, the second posts nothing, since the first run marked today's reminder as done.
 */
package com.pl.getaway.component.Activity.notify;

import static com.pl.getaway.TestSupport.broadcast;
import static com.pl.getaway.TestSupport.notificationManager;
import static com.pl.getaway.TestSupport.notificationText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pl.getaway.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Alone in its class: ReminderNotifier's receiver stays on the first application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepReminderTest {

    @Test
    public void alarmShowsSleepReminderOncePerDay() {
        TestSupport.startService();

        broadcast("rescueTimeaction_schedule_check_point_sleep");
        assertEquals("不早点睡吗？明天才能元气满满哦~", notificationText(4443438));

        // Cancelled first so a null text can only mean the second broadcast posted nothing.
        notificationManager().cancel(4443438);
        broadcast("rescueTimeaction_schedule_check_point_sleep");
        assertNull(notificationText(4443438));
    }
}
