/*
 * Checks that the morning supervision alarm posts its reminder and that a second alarm on the same
 * day posts nothing.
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
public class PunishMorningReminderTest {

    @Test
    public void alarmShowsSupervisionReminderOncePerDay() {
        TestSupport.startService();

        broadcast("rescueTimeaction_schedule_check_point_punish_morning");
        assertEquals("快用监督玩机，不怕沉迷手机~", notificationText(4443439));

        // Cancelling first means the null check proves the second broadcast posted nothing, rather
        // than finding the earlier notice.
        notificationManager().cancel(4443439);
        broadcast("rescueTimeaction_schedule_check_point_punish_morning");
        assertNull(notificationText(4443439));
    }
}
