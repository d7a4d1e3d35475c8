/*
 * Drives the permission-check alarm. With usage access denied, the broadcast posts the permission
 * notice and books the next check three hours later. The notice opens NeedPermissionActivity,
 * whose first button leads to the usage-access settings screen. Once both grants are in place, a
 * check clears the notice, but only after that page is paused.
 */
package com.pl.getaway.component.Activity.notify;

import static com.pl.getaway.TestSupport.broadcast;
import static com.pl.getaway.TestSupport.notificationManager;
import static com.pl.getaway.TestSupport.notificationText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.ViewGroup;

import com.pl.getaway.TestSupport;
import com.pl.getaway.component.Activity.permission.NeedPermissionActivity;
import com.pl.getaway.rescueTime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import common.TimeUtil;

/**
 * Alone in its class: ReminderNotifier's receiver stays on the first application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest {
    /**
     * Broadcast action that both triggers a check and is booked as the next alarm.
     */
    private static final String CHECK = "rescueTimeaction_schedule_check_point_permission";

    @Test
    public void checkNotifiesWhatLacksBooksTheNextCheckAndCancelsOnceAllIsGranted() {
        TestSupport.startService();
        TestSupport.setUsageAccess(false);
        long before = TimeUtil.currentTimeMillis();

        broadcast(CHECK);
        assertEquals(TestSupport.app().getString(R.string.need_permission_notice), notificationText(4443435));
        // Subtracting three hours recovers when the check ran, which must fall between the time
        // read before the broadcast and now.
        long next = TestSupport.alarm(CHECK).triggerAtTime - 3 * 3600000L;
        assertTrue(next >= before && next <= TimeUtil.currentTimeMillis());

        // The activity is built from the intent saved in the notice's content PendingIntent, as a
        // tap would deliver it.
        ActivityController<NeedPermissionActivity> controller = Robolectric.buildActivity(NeedPermissionActivity.class,
                shadowOf(shadowOf(notificationManager()).getNotification(4443435).contentIntent).getSavedIntent()).setup();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // Expects exactly two buttons. The first must open the usage-access settings screen.
        assertEquals(2, buttons.getChildCount());
        buttons.getChildAt(0).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        TestSupport.setUsageAccess(true);
        // Any entry that begins with the package name and a slash satisfies
        // hasAccessibilityService.
        Settings.Secure.putString(TestSupport.app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                TestSupport.app().getPackageName() + "/.MonitorService");
        // Paused while the permission page is in front.
        broadcast(CHECK);
        // The notice stays even though nothing lacks now.
        assertNotNull(notificationText(4443435));

        controller.pause();
        // With the page paused, the check sees both grants and removes the notice.
        broadcast(CHECK);
        assertNull(notificationText(4443435));
    }
}
