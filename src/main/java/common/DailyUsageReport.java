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
        currentStat.usageTime = calculate(currentPeriodStart(), TimeUtil.currentTimeMillis()).usageTime;
    }

    /**
     * The previous period's usage time.
     */
    public void loadPreviousPeriod() {
        long start = currentPeriodStart();
        previousStat.usageTime = calculate(start - periodLength(), start).usageTime;
    }

    /**
     * Unlocks and app launches of both periods.
     */
    public void loadCounts() {
        long start = currentPeriodStart();
        UsageStat current = calculate(start, TimeUtil.currentTimeMillis());
        UsageStat previous = calculate(start - periodLength(), start);
        currentStat.unlockCount = current.unlockCount;
        currentStat.appLaunchCount = current.appLaunchCount;
        previousStat.unlockCount = previous.unlockCount;
        previousStat.appLaunchCount = previous.appLaunchCount;
    }

    public UsageStat getCurrentStat() {
        return currentStat;
    }

    public UsageStat getPreviousStat() {
        return previousStat;
    }
}
