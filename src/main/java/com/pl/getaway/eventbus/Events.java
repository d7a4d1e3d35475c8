package com.pl.getaway.eventbus;

import android.app.PendingIntent;

/**
 * Events posted on the NotificationBus.
 */
public class Events {

    /**
     * A notification for GetAwayService to show.
     */
    public static class UpdateNotification {
        /**
         * Id of the notices that the 5-argument form posts, such as the reserved setting changes.
         */
        public static final int ID_OTHER = 4443431;

        public CharSequence text;
        public String channelId;
        /**
         * Sound, vibration and high priority.
         */
        public boolean alert;
        /**
         * The whole text shown when the notification is expanded.
         */
        public boolean bigText;
        /**
         * Stays until cancelled; otherwise a tap removes it.
         */
        public boolean ongoing;
        public int id;
        public PendingIntent pendingIntent;
        /**
         * 0: the app's icon.
         */
        public int iconRes;
        /**
         * 0: the system's colour.
         */
        public int color;

        public UpdateNotification(CharSequence text, String channelId, boolean alert, boolean bigText,
                                  boolean ongoing, int id, PendingIntent pendingIntent) {
            this.text = text;
            this.channelId = channelId;
            this.alert = alert;
            this.bigText = bigText;
            this.ongoing = ongoing;
            this.id = id;
            this.pendingIntent = pendingIntent;
        }

        public UpdateNotification(CharSequence text, String channelId, boolean alert, boolean bigText, boolean ongoing) {
            this(text, channelId, alert, bigText, ongoing, ID_OTHER, null);
        }
    }
}
