/*
 * Reuses the daily page's flow and text. It only supplies a WeeklyUsageReport from createReport,
 * so the two periods shown are weeks.
 */
package com.pl.getaway.component.Activity.statistics.week;

import com.pl.getaway.component.Activity.statistics.daily.DailyReportActivity;

import common.DailyUsageReport;
import common.WeeklyUsageReport;

/**
 * 周报: this week's and last week's figures.
 */
public class WeeklyReportActivity extends DailyReportActivity {

    @Override
    protected DailyUsageReport createReport() {
        return new WeeklyUsageReport();
    }
}
