package common;

/**
 * "暂不设置": only closes the page, as SkipPomoAction does.
 */
public class SkipPunishAction extends SkipPomoAction {
}
