/*
 * Holds the broadcast action string sent when a setting changes.
 */
package common;

public class ActionConstants {
    public static final String ACTION_SETTING_CHANGED = "rescueTimeaction_setting_changed";
}
