/*
 * Checks that the pomodoro alarm broadcast posts the daily planning reminder and that a second
 * alarm on the same day posts nothing.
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
public class PomoReminderTest {

    @Test
    public void alarmShowsPlanReminderOncePerDay() {
        TestSupport.startService();

        broadcast("rescueTimeaction_schedule_check_point_pomo");
        assertEquals("今天准备怎么过？我们来帮你做好规划~", notificationText(4443440));

        // Cancelling first means the null check proves the second broadcast posted nothing, rather
        // than finding the earlier notice.
        notificationManager().cancel(4443440);
        broadcast("rescueTimeaction_schedule_check_point_pomo");
        assertNull(notificationText(4443440));
    }
}
