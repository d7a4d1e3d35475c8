/*
 * Gets a report through the createReport hook, loads the current period, the previous period and
 * the counts, then shows both periods as text. Each period lists usage minutes, unlock count and
 * app-launch count. Subclasses change the report type by overriding createReport.
 */
package com.pl.getaway.component.Activity.statistics.daily;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pl.getaway.component.GetAwayApplication;

import common.DailyUsageReport;
import common.PermissionCheckRunner;
import common.TimeUtil;
import common.UsageStat;

/**
 * 日报: today's and yesterday's usage time, unlocks and app launches.
 */
public class DailyReportActivity extends AppCompatActivity {

    /**
     * Whether a report can be given: with requireUsageAccess, only when usage access is granted.
     */
    public static boolean shouldNoticeReport(boolean requireUsageAccess) {
        return !requireUsageAccess || PermissionCheckRunner.hasUsageAccess(GetAwayApplication.getInstance());
    }

    protected DailyUsageReport createReport() {
        return new DailyUsageReport();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An override of createReport decides which periods the three loads below fill.
        DailyUsageReport report = createReport();
        report.loadCurrentPeriod();
        report.loadPreviousPeriod();
        report.loadCounts();
        TextView textView = new TextView(this);
        textView.setText(describe(report.getCurrentLabel(), report.getCurrentStat())
                + "\n\n" + describe(report.getPreviousLabel(), report.getPreviousStat()));
        setContentView(textView);
    }

    private static String describe(String label, UsageStat stat) {
        // usageTime is divided by 60000 in long arithmetic, so milliseconds become whole minutes
        // rounded down. For example, 185000 gives 3 before it reaches formatMinutes.
        return label + "\n使用手机 " + TimeUtil.formatMinutes((int) (stat.usageTime / 60000))
                + "\n解锁手机 " + stat.unlockCount + " 次"
                + "\n使用APP " + stat.appLaunchCount + " 次";
    }
}
