package common;

/**
 * "前往设置": opens the app, as GoSetPomoAction does.
 */
public class GoSetSleepAction extends GoSetPomoAction {
}
