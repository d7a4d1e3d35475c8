/*
 * Turns DailyUsageReport into weeks. The current period starts on Monday at local midnight and
 * lasts seven days, with labels for this week and last week.
 */
package common;

import java.util.Calendar;

/**
 * This week, from Monday, against last week.
 */
public class WeeklyUsageReport extends DailyUsageReport {

    @Override
    protected long currentPeriodStart() {
        Calendar calendar = Calendar.getInstance();
        // Starting from today's midnight makes the subtraction below land on Monday at 00:00.
        calendar.setTimeInMillis(UsageCalculator.startOfDay(TimeUtil.currentTimeMillis()));
        // Days since Monday: MONDAY = 2 gives 0, SUNDAY = 1 gives 6.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar.getTimeInMillis();
    }

    @Override
    protected long periodLength() {
        // 7 × 86,400,000 = 604,800,000 ms.
        return 7 * 24 * 3600000L;
    }

    @Override
    public String getCurrentLabel() {
        return "本周";
    }

    @Override
    public String getPreviousLabel() {
        return "上周";
    }
}
