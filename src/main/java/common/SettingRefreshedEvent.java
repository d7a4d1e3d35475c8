package common;

/**
 * Posted on the event bus after the handler managers reloaded a reserved setting change.
 */
public class SettingRefreshedEvent {
}
