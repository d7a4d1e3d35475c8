/*
 * Static typed getters and setters over the application's default SharedPreferences. Each call
 * looks the preferences up again, and every write commits with apply, which updates memory at once
 * and writes to disk in the background.
 */
package common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pl.getaway.component.GetAwayApplication;

/**
 * The app's settings: one store over the default SharedPreferences, read by the reminders and
 * written by the reserved setting changes.
 */
public class SettingsStore {

    /**
     * Relies on GetAwayApplication.getInstance() returning the running context, so calls made
     * before the application exists cannot work.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(GetAwayApplication.getInstance());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // Each put opens its own editor, so two puts make two separate apply calls, not one batch.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * After removal, the getters return the caller's default.
     */
    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
