package common;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. GetAwayService subscribes to it and shows the notifications posted on it.
 */
public class NotificationBus {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
