/*
 * Tests the notice that leads back to PunishActivity. With both_tag_back_to_punish on, leaving the
 * screen shows it and resuming cancels it. A repeat inside the throttle window, or while one is
 * already shown, is dropped. With the setting unset, nothing is shown.
 */
package com.pl.getaway.component.Activity.notify;

import static com.pl.getaway.TestSupport.app;
import static com.pl.getaway.TestSupport.notificationManager;
import static com.pl.getaway.TestSupport.notificationText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.pl.getaway.TestSupport;
import com.pl.getaway.component.Activity.punish.PunishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import common.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class PunishNoticeTest {

    @Before
    public void setUp() {
        TestSupport.startService();
        // Clears the throttle timestamp so a notice from an earlier test cannot suppress this one.
        ReminderNotifier.lastPunishNoticeTime = 0;
    }

    @Test
    public void leavingTheScreenSaverShowsTheWayBackAndReturningCancelsIt() {
        SettingsStore.putBoolean("both_tag_back_to_punish", true);
        ActivityController<PunishActivity> controller = Robolectric.buildActivity(PunishActivity.class).setup();

        // userLeaving simulates the user leaving the screen, which should post the notice.
        controller.userLeaving();
        assertEquals("点击返回【手机使用助手】屏保页面", notificationText(4443430));
        Notification notification = shadowOf(notificationManager()).getNotification(4443430);
        // Tapping the notice must reopen PunishActivity.
        assertEquals(PunishActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        controller.pause().resume();
        assertNull(notificationText(4443430));
    }

    @Test
    public void aSecondNoticeWithinTwoSecondsOrWhileOneShowsIsDropped() {
        SettingsStore.putBoolean("both_tag_back_to_punish", true);
        // Show, cancel, then show again at once. The timestamp set by the first call drops the
        // third.
        ReminderNotifier.showPunishNotice(app());
        ReminderNotifier.cancelPunishNotice();
        ReminderNotifier.showPunishNotice(app());
        assertNull(notificationText(4443430));

        // Two seconds later.
        ReminderNotifier.lastPunishNoticeTime = 0;
        // With the throttle cleared, a notice must appear.
        ReminderNotifier.showPunishNotice(app());
        Notification shown = shadowOf(notificationManager()).getNotification(4443430);
        assertNotNull(shown);
        // The throttle is cleared again, so only the notice already on screen can block this call.
        // assertSame proves it was not replaced.
        ReminderNotifier.lastPunishNoticeTime = 0;
        ReminderNotifier.showPunishNotice(app());
        assertSame(shown, shadowOf(notificationManager()).getNotification(4443430));
    }

    @Test
    public void noNoticeWhileTheSettingIsOff() {
        // The setting is never written in this test, so the call must show nothing.
        ReminderNotifier.showPunishNotice(app());
        assertNull(notificationText(4443430));
    }
}
