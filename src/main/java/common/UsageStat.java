package common;

/**
 * Phone usage over a period.
 */
public class UsageStat {
    /**
     * Foreground time of apps, in milliseconds.
     */
    public long usageTime;
    public int unlockCount;
    /**
     * Times an app came to the foreground.
     */
    public int appLaunchCount;
}
