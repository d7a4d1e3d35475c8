package common;

import com.pl.getaway.component.GetAwayApplication;
import com.pl.getaway.db.setting.UsageWhiteListSaver;

import java.util.List;

/**
 * Today against yesterday. The apps on the usage white list and this app do not count.
 */
public class DailyUsageReport {
    private final UsageStat currentStat = new UsageStat();
    private final UsageStat previousStat = new UsageStat();
    /**
     * Each period's events are read once; loadCounts takes the counts from these.
     */
    private UsageStat currentPeriod = new UsageStat();
    private UsageStat previousPeriod = new UsageStat();

    protected long currentPeriodStart() {
        return UsageCalculator.startOfDay(TimeUtil.currentTimeMillis());
    }

    protected long periodLength() {
        return 24 * 3600000L;
    }

    public String getCurrentLabel() {
        return "今天";
    }

    public String getPreviousLabel() {
        return "昨天";
    }

    private static UsageStat calculate(long start, long end) {
        List<String> packages = UsageWhiteListSaver.getLocalUsageWhiteListWithMember();
        packages.add(GetAwayApplication.getInstance().getPackageName());
        return UsageCalculator.calculate(packages, start, end);
    }

    /**
     * The current period's usage time, up to now.
     */
    public void loadCurrentPeriod() {
        currentPeriod = calculate(currentPeriodStart(), TimeUtil.currentTimeMillis());
        currentStat.usageTime = currentPeriod.usageTime;
    }

    /**
     * The previous period's usage time.
     */
    public void loadPreviousPeriod() {
        long start = currentPeriodStart();
        previousPeriod = calculate(start - periodLength(), start);
        previousStat.usageTime = previousPeriod.usageTime;
    }

    /**
     * Unlocks and app launches of both periods, as loaded.
     */
    public void loadCounts() {
        currentStat.unlockCount = currentPeriod.unlockCount;
        currentStat.appLaunchCount = currentPeriod.appLaunchCount;
        previousStat.unlockCount = previousPeriod.unlockCount;
        previousStat.appLaunchCount = previousPeriod.appLaunchCount;
    }

    public UsageStat getCurrentStat() {
        return currentStat;
    }

    public UsageStat getPreviousStat() {
        return previousStat;
    }
}
