/*
 * Singleton that gives monitoring work its own background thread and keeps one cached setting:
 * whether notices alert. Loading the class builds the instance, which starts the thread and reads
 * the setting. After that setting changes, callers must call refreshSettings, or
 * getNotificationMode keeps returning the old value.
 */
package com.pl.getaway.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import com.pl.getaway.cloud.DepositService;

import common.SettingsStore;

public class MonitorHandler {
    private static final MonitorHandler sInstance = new MonitorHandler();

    private final Handler handler;
    private boolean notificationMode;

    private MonitorHandler() {
        HandlerThread handlerThread = new HandlerThread("MonitorHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        refreshSettings();
    }

    public static MonitorHandler getInstance() {
        return sInstance;
    }

    public void runOnMonitorThread(Runnable runnable) {
        // Runnables go to the end of this thread's queue and run one at a time in the order they
        // were posted.
        handler.post(runnable);
    }

    public boolean isDepositPunishActive() {
        return DepositService.isDepositPunishActive();
    }

    /**
     * Re-reads the settings cached here.
     */
    public void refreshSettings() {
        // Defaults to true when the key has never been written.
        notificationMode = SettingsStore.getBoolean("both_tag_notice_alert", true);
    }

    /**
     * Whether notices alert with sound and vibration.
     */
    public boolean getNotificationMode() {
        return notificationMode;
    }
}
