/*
 * Stores a deadline three days from now, 259,200,000 ms ahead, under KEY_MUTE_UNTIL.
 */
package common;

/**
 * "3天内不再提醒": pauses the reminders for 3 days.
 */
public class MuteReminderAction implements Runnable {
    public static final String KEY_MUTE_UNTIL = "mute_reminder_until";

    @Override
    public void run() {
        SettingsStore.putLong(KEY_MUTE_UNTIL, TimeUtil.currentTimeMillis() + 3 * 24 * 3600000L);
    }
}
