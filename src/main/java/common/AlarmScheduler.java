package common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmScheduler {
    /**
     * Set while NeedPermissionActivity is in front, so the periodic check does not notify over it.
     */
    public static boolean permissionCheckPaused = false;

    /**
     * Broadcasts the action, for this app's package only, at the given wall-clock time. A second
     * call with the same action and request code replaces the earlier alarm.
     */
    public static void setAlarm(Context context, long millis, String action, int requestCode) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, millis, pendingIntent);
    }

    /**
     * True while the pause that MuteReminderAction set lasts.
     */
    public static boolean shouldSkipPomoReminder() {
        return TimeUtil.currentTimeMillis() < SettingsStore.getLong(MuteReminderAction.KEY_MUTE_UNTIL, 0);
    }

    public static boolean isPermissionCheckPaused() {
        return permissionCheckPaused;
    }
}
