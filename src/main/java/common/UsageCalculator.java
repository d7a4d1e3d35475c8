package common;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.pl.getaway.component.GetAwayApplication;

import java.util.Calendar;
import java.util.List;

/**
 * Counts usage from the system's usage events, leaving out the given packages.
 */
public class UsageCalculator {
    /**
     * Today's usage, from local midnight until now.
     */
    public static UsageStat calculate(List<String> excludedPackages) {
        long now = TimeUtil.currentTimeMillis();
        return calculate(excludedPackages, startOfDay(now), now);
    }

    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Usage between start and end. An app counts from coming to the foreground until it leaves
     * it, or until end; a launch is a foreground event of another app than the last one; an unlock
     * is a keyguard-hidden event.
     */
    public static UsageStat calculate(List<String> excludedPackages, long start, long end) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) GetAwayApplication.getInstance().getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = usageStatsManager.queryEvents(start, end);
        UsageStat stat = new UsageStat();
        UsageEvents.Event event = new UsageEvents.Event();
        String lastPackage = null;
        String foregroundPackage = null;
        long foregroundSince = 0;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String packageName = event.getPackageName();
            int type = event.getEventType();
            if (type == UsageEvents.Event.KEYGUARD_HIDDEN) {
                stat.unlockCount++;
            } else if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                if (foregroundPackage != null && !excludedPackages.contains(foregroundPackage)) {
                    stat.usageTime += event.getTimeStamp() - foregroundSince;
                }
                if (!packageName.equals(lastPackage) && !excludedPackages.contains(packageName)) {
                    stat.appLaunchCount++;
                }
                lastPackage = packageName;
                foregroundPackage = packageName;
                foregroundSince = event.getTimeStamp();
            } else if (type == UsageEvents.Event.MOVE_TO_BACKGROUND && packageName.equals(foregroundPackage)) {
                if (!excludedPackages.contains(foregroundPackage)) {
                    stat.usageTime += event.getTimeStamp() - foregroundSince;
                }
                foregroundPackage = null;
            }
        }
        if (foregroundPackage != null && !excludedPackages.contains(foregroundPackage)) {
            stat.usageTime += end - foregroundSince;
        }
        return stat;
    }
}
