/*
 * A started service that stays subscribed on NotificationBus between onCreate and onDestroy. While
 * subscribed, it turns each Events.UpdateNotification into a posted notification. The static
 * helpers work without a running instance: cancelNotification removes a notification by id, and
 * refreshState starts or stops the service from the both_tag_is_run_service setting, which
 * defaults to on.
 */
package com.pl.getaway.component;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pl.getaway.eventbus.Events;
import com.pl.getaway.rescueTime.R;

import org.greenrobot.eventbus.Subscribe;

import common.NotificationBus;
import common.SettingsStore;

/**
 * Shows each notification posted on the event bus while it runs.
 */
public class GetAwayService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        NotificationBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }

    @Subscribe
    public void onUpdateNotification(Events.UpdateNotification event) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later a notification needs a channel. The channel is created only when
        // missing and is named after its id. Its importance comes from the first event's alert
        // flag, so later events on that channel with another alert value keep the first
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(event.channelId) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(event.channelId, event.channelId,
                    event.alert ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW));
        }
        // An iconRes of 0 falls back to the app logo. Ongoing notifications stay until cancelled,
        // while the rest dismiss on tap.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, event.channelId)
                .setSmallIcon(event.iconRes != 0 ? event.iconRes : R.drawable.logo_new_tint)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(event.text)
                .setContentIntent(event.pendingIntent)
                .setOngoing(event.ongoing)
                .setAutoCancel(!event.ongoing);
        // A color of 0 leaves the system default tint.
        if (event.color != 0) {
            builder.setColor(event.color);
        }
        // On older Android versions, the priority set here is what raises an alert notification.
        if (event.alert) {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        if (event.bigText) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(event.text));
        }
        // Posting with an id that is already showing replaces that notification instead of adding
        // another.
        notificationManager.notify(event.id, builder.build());
    }

    public static void cancelNotification(int id) {
        NotificationManager notificationManager = (NotificationManager) GetAwayApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * Runs the service while the master switch both_tag_is_run_service is on, stops it otherwise.
     */
    public static void refreshState() {
        GetAwayApplication application = GetAwayApplication.getInstance();
        Intent intent = new Intent(application, GetAwayService.class);
        if (SettingsStore.getBoolean("both_tag_is_run_service", true)) {
            application.startService(intent);
        } else {
            application.stopService(intent);
        }
    }
}
