/*
 * Runs process start-up. It publishes the instance for static getInstance callers, initialises the
 * database, wires and applies the reserved setting changes, and books the reminder notices. It
 * then rebooks those notices on each date change and starts or stops GetAwayService according to
 * its switch.
 */
package com.pl.getaway.component;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.pl.getaway.cloud.SignInService;
import com.pl.getaway.component.Activity.notify.ReminderNotifier;
import com.pl.getaway.db.setting.ReserveSettingSaver;

import common.DbManager;

public class GetAwayApplication extends Application {
    private static GetAwayApplication sInstance;

    public static GetAwayApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because later steps such as GetAwayService.refreshState read the instance
        // through getInstance.
        sInstance = this;
        DbManager.init(this);
        // The app runs in one process, which runs the reserved setting changes.
        ReserveSettingSaver.registerScheduleReserveSettingBroadCast();
        ReserveSettingSaver.registerRefreshSettingAfterReserveSettingBroadCast();
        ReserveSettingSaver.applyAllReserveSettings();
        ReminderNotifier.scheduleNotices();
        // The reminder alarms are booked for one day: a new day books them again.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ReminderNotifier.scheduleNotices();
            }
        }, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        GetAwayService.refreshState();
    }

    public boolean isMonitorProcess() {
        // Always true in this process.
        return true;
    }

    public boolean isSignedIn() {
        return SignInService.isSignedIn();
    }

    public void reportException(Throwable t) {
        // Only logs the throwable at error level under the GetAwayApplication tag.
        Log.e("GetAwayApplication", "reported exception", t);
    }
}
