/*
 * Schedules and posts the app's reminder, report, punish and permission notifications.
 * scheduleNotices sets alarms whose broadcast actions are caught by a receiver registered in the
 * static initializer. That receiver reposts the notice tasks on the main thread, runs the daily
 * report on BackgroundRunner and runs the clock-in check on the monitor thread. showDailyReport
 * builds comparison messages from DailyUsageReport and WeeklyUsageReport, rotating through the
 * suffix arrays, while runPermissionCheck reschedules itself three hours ahead. Each notice is
 * posted as an Events.UpdateNotification on NotificationBus under a fixed id that is also its
 * PendingIntent request code.
 */
package com.pl.getaway.component.Activity.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.text.TextUtils;

import com.pl.getaway.component.Activity.permission.CheckPermissionWrapper;
import com.pl.getaway.component.Activity.permission.NeedPermissionActivity;
import com.pl.getaway.component.Activity.permission.PermissionSubjectHolder;
import com.pl.getaway.component.Activity.punish.PunishActivity;
import com.pl.getaway.component.Activity.statistics.daily.DailyReportActivity;
import com.pl.getaway.component.Activity.statistics.week.WeeklyReportActivity;
import com.pl.getaway.component.Activity.welcome.SplashActivity;
import com.pl.getaway.component.GetAwayApplication;
import com.pl.getaway.component.GetAwayService;
import com.pl.getaway.db.dailyClick.DailyClickSaver;
import com.pl.getaway.eventbus.Events;
import com.pl.getaway.monitor.MonitorHandler;
import com.pl.getaway.rescueTime.R;
import com.pl.getaway.util.StringUtil;
import com.pl.getaway.util.WeekDay;
import com.pl.getaway.util.RxSchedulers;
import com.pl.getaway.util.AppTimeUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Random;

import common.AlarmScheduler;
import common.BackgroundRunner;
import common.DailyUsageReport;
import common.MainThreadRunner;
import common.NotificationBus;
import common.PermissionCheckRunner;
import common.SettingsStore;
import common.SleepClockInChecker;
import common.TimeUtil;
import common.UsageStat;
import common.WeeklyUsageReport;

public class ReminderNotifier {

    /**
     * These instances are created at the end of the static block and reused for every broadcast,
     * so cancel and post in the receiver always act on the same object.
     */
    public static Runnable pomoNoticeTask;
    public static Runnable sleepNoticeTask;
    public static Runnable punishNoonTask;
    public static Runnable punishMorningTask;

    static {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("rescueTimeaction_schedule_check_clock_in_sleep");
        intentFilter.addAction("rescueTimeaction_schedule_check_point_pomo");
        intentFilter.addAction("rescueTimeaction_schedule_check_point_punish_morning");
        intentFilter.addAction("rescueTimeaction_schedule_check_point_punish_noon");
        intentFilter.addAction("rescueTimeaction_schedule_check_point_sleep");
        intentFilter.addAction("rescueTimeaction_schedule_check_point_daily");
        intentFilter.addAction("rescueTimeaction_schedule_check_point_weekly");
        intentFilter.addAction("rescueTimeaction_schedule_check_point_permission");

        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each notice task is cancelled on MainThreadRunner before being posted again, so
                // repeated broadcasts are meant not to stack pending runs.
                if (TextUtils.equals(intent.getAction(), "rescueTimeaction_schedule_check_clock_in_sleep")) {
                    MonitorHandler.getInstance().runOnMonitorThread(ReminderNotifier::runClockInCheck);
                } else if (TextUtils.equals(intent.getAction(), "rescueTimeaction_schedule_check_point_pomo")) {
                    MainThreadRunner.cancel(pomoNoticeTask);
                    MainThreadRunner.post(pomoNoticeTask);
                } else if (TextUtils.equals(intent.getAction(), "rescueTimeaction_schedule_check_point_punish_morning")) {
                    MainThreadRunner.cancel(punishMorningTask);
                    MainThreadRunner.post(punishMorningTask);
                } else if (TextUtils.equals(intent.getAction(), "rescueTimeaction_schedule_check_point_punish_noon")) {
                    MainThreadRunner.cancel(punishNoonTask);
                    MainThreadRunner.post(punishNoonTask);
                } else if (TextUtils.equals(intent.getAction(), "rescueTimeaction_schedule_check_point_sleep")) {
                    MainThreadRunner.cancel(sleepNoticeTask);
                    MainThreadRunner.post(sleepNoticeTask);
                } else if (TextUtils.equals(intent.getAction(), "rescueTimeaction_schedule_check_point_daily")) {
                    // dailyReportTask and permissionCheckTask are static fields initialized after
                    // this block in textual order; they are read only when a broadcast arrives.
                    BackgroundRunner.execute(dailyReportTask);
                } else if (TextUtils.equals(intent.getAction(), "rescueTimeaction_schedule_check_point_permission")) {
                    MainThreadRunner.cancel(permissionCheckTask);
                    MainThreadRunner.post(permissionCheckTask);
                }
            }
        };
        // Registration happens once, when the class is first initialized, and uses the application
        // context so the receiver is not tied to any Activity.
        GetAwayApplication.getInstance().registerReceiver(broadcastReceiver, intentFilter);
        // 如果成功检查了权限，那么取消通知
        PermissionSubjectHolder.subject
                .filter(ReminderNotifier::isNotTrue)
                .subscribe(RxSchedulers.observerOf(result -> onPermissionResult(result)));

        pomoNoticeTask = new PomoNoticeTask();
        sleepNoticeTask = new SleepNoticeTask();
        punishMorningTask = new PunishMorningNoticeTask();
        punishNoonTask = new PunishNoonNoticeTask();
    }

    private static void runClockInCheck() {
        SleepClockInChecker.getInstance().check(true);
    }

    /**
     * Every PendingIntent in this class is an activity intent built through this helper.
     */
    public static PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * 4443430 is the id that showPunishNotice posts under and also looks for among active
     * notifications.
     */
    public static void cancelPunishNotice(){
        GetAwayService.cancelNotification(4443430);
    }

    public static void cancelPermissionNotice(){
        GetAwayService.cancelNotification(4443435);
    }

    /**
     * 生成普通点击意图
     */
    public static PendingIntent buildPermissionIntent(Context context, CheckPermissionWrapper permissionResult) {
        // The permission result travels as an extra. FLAG_UPDATE_CURRENT with request code 4443435
        // replaces the extras of an existing matching PendingIntent, so a tapped notice carries
        // the latest result.
        Intent backToGetAwayIntent = new Intent(context, NeedPermissionActivity.class);
        backToGetAwayIntent.putExtra("check_permission_result", permissionResult);
        backToGetAwayIntent.putExtra("extra_need_permission", true);
        backToGetAwayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return getActivityIntent(context, 4443435, backToGetAwayIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // 日报部分=====================
    public final static String[] encourageSuffixes = new String[]{
            "，让努力成为习惯！",
            "，每天进步一点点！",
            "，越努力越幸运！",
            "，再次超越了自己！",
            "，有志者事竟成！",
            "，Keep Going！",
            "，要继续保持哟！"
    };
    public final static String[] tipSuffixes = new String[]{
            "，什么吸引了你？",
            "，还要加油哦~",
            "，都耗在哪里了？",
            "，快行动起来~",
            "，来看看吧，都花在这儿了",
            "，你可以做得更好的！",
            "，奋发有为，时不我待",
            "，Never Give Up"
    };

    /**
     * Both indexes start at a random position and advance on every call, so consecutive messages
     * cycle through the arrays. Example: tipIndex 6 gives tipSuffixes[6], then [7], then 8 % 8 = 0
     * wraps back to [0].
     */
    public static int encourageIndex = new Random().nextInt(encourageSuffixes.length);
    public static int tipIndex = new Random().nextInt(tipSuffixes.length);

    public static String nextTipSuffix() {
        return tipSuffixes[tipIndex++ % tipSuffixes.length];
    }

    public static String nextEncourageSuffix() {
        return encourageSuffixes[encourageIndex++ % encourageSuffixes.length];
    }

    public static String lookAtThisSuffix() {
        return "，快来看看吧~";
    }

    public static Runnable dailyReportTask = ReminderNotifier::showDailyReport;

    /**
     * Only false values pass the filter in the static block, and unboxing makes a null element
     * throw NullPointerException. The throws clause fits RxJava's Predicate signature.
     */
    public static boolean isNotTrue(Boolean aBoolean) throws Exception {
        return !aBoolean;
    }

    /**
     * The value is ignored: anything that passes the filter cancels notification 4443435, the id
     * that showPermissionNotice uses.
     */
    public static void onPermissionResult(Boolean result) {
        cancelPermissionNotice();
    }

    /**
     * Builds and posts the daily notice and, on Sundays, the weekly notice. Both sit inside one
     * guard that requires shouldNoticeReport(true), the service setting, and no earlier notice
     * recorded.
     */
    public static void showDailyReport() {
        GetAwayApplication application = GetAwayApplication.getInstance();

        if (DailyReportActivity.shouldNoticeReport(true)
                && SettingsStore.getBoolean("both_tag_is_run_service", true)
                && !DailyClickSaver.hasNoticedDailyReport()) {
            // The day is marked as noticed before anything is built, so this runs at most once
            // while that flag stays set, even when the daily setting is off or the weekly part is
            // skipped.
            DailyClickSaver.setTodayDailyReportNotice(true);
            // 日报通知
            if(SettingsStore.getBoolean("use_dayly_report", true)){
                DailyUsageReport dailyReport = new DailyUsageReport();
                dailyReport.loadCurrentPeriod();
                dailyReport.loadPreviousPeriod();
                dailyReport.loadCounts();
                UsageStat todayUsage = dailyReport.getCurrentStat();
                UsageStat yesterdayUsage = dailyReport.getPreviousStat();
                String suffix;
                String message;
                // 数据不足时不做比较
                if (yesterdayUsage.usageTime != 0 && yesterdayUsage.appLaunchCount != 0 && yesterdayUsage.unlockCount != 0 && AppTimeUtil.getInstalledDays() > 2) {
                    // Every previous count is nonzero here, so no division is by zero. Each ratio
                    // is a relative change; for example, 180 min today against 120 min yesterday
                    // gives 180/120 - 1 = 0.5.
                    double timeRatio = 1D * todayUsage.usageTime / yesterdayUsage.usageTime - 1;
                    double appRatio = 1D * todayUsage.appLaunchCount / yesterdayUsage.appLaunchCount - 1;
                    double openRatio = 1D * todayUsage.unlockCount / yesterdayUsage.unlockCount - 1;
                    String value = null;
                    String desc = null;
                    double more = 0;
                    // The metric with the largest change in either direction is the one reported. A
                    // tie goes to the first of time, launches and unlocks.
                    if (Math.abs(timeRatio) >= Math.abs(appRatio) && Math.abs(timeRatio) >= Math.abs(openRatio)) {
                        // usageTime is in milliseconds; dividing by 60000 gives whole minutes for
                        // formatMinutes.
                        value = TimeUtil.formatMinutes((int) (todayUsage.usageTime / 60000));
                        desc = "使用手机";
                        more = timeRatio;
                    } else if (Math.abs(appRatio) >= Math.abs(timeRatio) && Math.abs(appRatio) >= Math.abs(openRatio)) {
                        value = todayUsage.appLaunchCount + "次";
                        desc = "使用APP";
                        more = appRatio;
                    } else if (Math.abs(openRatio) > Math.abs(timeRatio) && Math.abs(openRatio) > Math.abs(appRatio)) {
                        value = todayUsage.unlockCount + "次";
                        desc = "解锁手机";
                        more = openRatio;
                    }
                    // Worked case: time is +0.5, launches of 100 vs 80 give +0.25, and unlocks of
                    // 40 vs 50 give -0.2. Time has the largest magnitude, so more = 0.5 shows 50%.
                    // A change of exactly 0 falls to the decrease branch and shows 0%.
                    if (more > 0) {
                        // The (int) cast truncates the percentage, so 0.259 shows as 25%.
                        message = dailyReport.getCurrentLabel() + desc + StringUtil.highlight(value) + "，比" + dailyReport.getPreviousLabel() + StringUtil.highlightIncrease("增加了" + (int) (more * 100) + "%");
                        // The 0.1 cutoff means a rise above 10% draws a tip suffix, while a
                        // smaller rise gets the neutral one.
                        if (more > 0.1) {
                            // 多得太多了，给点建议
                            suffix = nextTipSuffix();
                        } else {
                            suffix = lookAtThisSuffix();
                        }
                        message += suffix;
                    } else {
                        message = dailyReport.getCurrentLabel() + desc + StringUtil.highlight(value) + "，比" + dailyReport.getPreviousLabel() + StringUtil.highlightDecrease("减少了" + (int) (-more * 100) + "%");
                        // 鼓励
                        suffix = nextEncourageSuffix();
                        message += suffix;
                    }
                } else {
                    // Without enough data, only today's usage time is reported, with the neutral
                    // suffix.
                    message = dailyReport.getCurrentLabel() + "使用手机" + StringUtil.highlight(TimeUtil.formatMinutes((int) (todayUsage.usageTime / 60000))) + lookAtThisSuffix();
                }


                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the report activity out of the back
                // stack and the recents list. SplashActivity.wrapLaunchIntent wraps the intent
                // before it becomes a PendingIntent.
                Intent intent = new Intent(application, DailyReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                PendingIntent contentIntent = getActivityIntent(application,
                        4443437, SplashActivity.wrapLaunchIntent(intent), PendingIntent.FLAG_UPDATE_CURRENT);

                // Html.fromHtml renders any markup that the StringUtil highlight helpers add to
                // message; 4443437 is the notification id and matches the daily alarm's request
                // code.
                NotificationBus.getDefault().post(new Events.UpdateNotification(
                        Html.fromHtml(message),
                        "getaway_usage",
                        true,
                        true,
                        false,
                        4443437,
                        contentIntent
                ));
            }

            // 周报内容
            if(SettingsStore.getBoolean("monitor_tag_push_to_use_weekly", true)
                    && WeekDay.getTodayWeekDay() == WeekDay.Sun){
                WeeklyUsageReport weeklyReport = new WeeklyUsageReport();
                weeklyReport.loadCurrentPeriod();
                weeklyReport.loadPreviousPeriod();
                weeklyReport.loadCounts();
                UsageStat todayUsage = weeklyReport.getCurrentStat();
                UsageStat yesterdayUsage = weeklyReport.getPreviousStat();
                String suffix;
                String message;
                // 数据不足时不做比较
                if (yesterdayUsage.usageTime != 0 && yesterdayUsage.appLaunchCount != 0 && yesterdayUsage.unlockCount != 0 && AppTimeUtil.getInstalledDays() > 12) {
                    // The ratio logic is the same, applied to the current and previous week
                    // despite the todayUsage and yesterdayUsage names; a comparison needs more
                    // than 12 installed days instead of 2.
                    double timeRatio = 1D * todayUsage.usageTime / yesterdayUsage.usageTime - 1;
                    double appRatio = 1D * todayUsage.appLaunchCount / yesterdayUsage.appLaunchCount - 1;
                    double openRatio = 1D * todayUsage.unlockCount / yesterdayUsage.unlockCount - 1;
                    String value = null;
                    String desc = null;
                    double more = 0;
                    if (Math.abs(timeRatio) >= Math.abs(appRatio) && Math.abs(timeRatio) >= Math.abs(openRatio)) {
                        // Weekly totals are shown as a per-day average, and integer division by 7
                        // drops the remainder; for example, 1000 minutes gives 142.
                        value = TimeUtil.formatMinutes((int) (todayUsage.usageTime / 60000)/7);
                        desc = "使用手机";
                        more = timeRatio;
                    } else if (Math.abs(appRatio) >= Math.abs(timeRatio) && Math.abs(appRatio) >= Math.abs(openRatio)) {
                        value = (todayUsage.appLaunchCount / 7) + "次";
                        desc = "使用APP";
                        more = appRatio;
                    } else if (Math.abs(openRatio) > Math.abs(timeRatio) && Math.abs(openRatio) > Math.abs(appRatio)) {
                        value = (todayUsage.unlockCount / 7) + "次";
                        desc = "解锁手机";
                        more = openRatio;
                    }
                    // Weekly messages share the same suffix rotation, so daily and weekly calls
                    // advance one sequence through tipIndex and encourageIndex.
                    if (more > 0) {
                        message = "本周平均每天" + desc + StringUtil.highlight(value) + "，比上周" + StringUtil.highlightIncrease("增加了" + (int) (more * 100) + "%");
                        if (more > 0.1) {
                            // 多得太多了，给点建议
                            suffix = nextTipSuffix();
                        } else {
                            suffix = lookAtThisSuffix();
                        }
                        message += suffix;
                    } else {
                        message = "本周平均每天" + desc + StringUtil.highlight(value) + "，比上周" + StringUtil.highlightDecrease("减少了" + (int) (-more * 100) + "%");
                        // 鼓励
                        suffix = nextEncourageSuffix();
                        message += suffix;
                    }
                } else {
                    message = "本周平均每天使用手机" + StringUtil.highlight(TimeUtil.formatMinutes((int) (todayUsage.usageTime / 60000)/7)) + lookAtThisSuffix();
                }

                Intent intent = new Intent(application, WeeklyReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                PendingIntent contentIntent = getActivityIntent(application,
                        4443436, SplashActivity.wrapLaunchIntent(intent), PendingIntent.FLAG_UPDATE_CURRENT);

                Events.UpdateNotification eventsNotification = new Events.UpdateNotification(
                        Html.fromHtml(message),
                        "getaway_usage",
                        true,
                        true,
                        false,
                        4443436,
                        contentIntent
                );
                // Only the weekly notice sets its own icon and color, and its id 4443436 differs
                // from the daily notice's 4443437.
                eventsNotification.iconRes = R.drawable.daily_report_show_icon;
                eventsNotification.color = GetAwayApplication.getInstance().getResources().getColor(R.color.usage_Indigo);

                NotificationBus.getDefault().post(eventsNotification);
            }
        }
    }

    public static Runnable permissionCheckTask = ReminderNotifier::runPermissionCheck;
    /**
     * runPermissionCheck stamps this, and scheduleNotices reads it to place the next check three
     * hours after the last run.
     */
    public static long lastRunTime = 0;

    public static void runPermissionCheck() {
        GetAwayApplication application = GetAwayApplication.getInstance();
        // Returning here also skips the reschedule below, so the three-hour chain stops until
        // something sets a new alarm.
        if (!SettingsStore.getBoolean("both_tag_is_run_service", true))
            return;
        // A paused check still records lastRunTime and reschedules, so checking can resume on a
        // later run.
        if (!AlarmScheduler.isPermissionCheckPaused())
            PermissionCheckRunner.create(application).subscribe(RxSchedulers.defaultObserver());

        lastRunTime = TimeUtil.currentTimeMillis();
        // 3小时候后再做一次检查
        schedulePermissionCheck(TimeUtil.currentTimeMillis() + 3 * 3600000);
    }

    /**
     * 设置通知发送工作
     */
    public static void scheduleNotices() {
        // 专注模式提醒
        if (SettingsStore.getBoolean("monitor_tag_push_to_use_pomo", true)) {
            // Each notice follows one pattern: today's fixed time plus 3000 ms, scheduled only if
            // that time is in the future or at most a window in the past (3 h here). Example: at
            // 09:00 the 07:30 time is 1.5 h back, inside the window, so the alarm is still set for
            // 07:30:03; at 11:00 it is 3.5 h back and is skipped.
            long alarmTime = AppTimeUtil.getTimeOnDay(CalendarDay.today(), "07:30");
            if (alarmTime - TimeUtil.currentTimeMillis() >= -3 * 3600000) {
                long delay = alarmTime + 3000;
                AlarmScheduler.setAlarm(GetAwayApplication.getInstance(), delay, "rescueTimeaction_schedule_check_point_pomo", 4443440);
            }
        }
        // 监督模式早间弹出提醒
        if (SettingsStore.getBoolean("monitor_tag_push_to_use_punish_morning", true)) {
            long alarmTime = AppTimeUtil.getTimeOnDay(CalendarDay.today(), "07:30");
            if (alarmTime - TimeUtil.currentTimeMillis() >= -3 * 3600000) {
                long delay = alarmTime + 3000;
                // The morning and noon alarms share request code 4443439 but use different
                // actions.
                AlarmScheduler.setAlarm(GetAwayApplication.getInstance(), delay, "rescueTimeaction_schedule_check_point_punish_morning", 4443439);
            }
        }
        // 监督模式中间弹出提醒
        if (SettingsStore.getBoolean("monitor_tag_push_to_use_punish_noon", true)) {
            long alarmTime = AppTimeUtil.getTimeOnDay(CalendarDay.today(), "12:30");
            // The noon window is 2 h, and the sleep window below is 1 h (3600 * 1000 ms).
            if (alarmTime - TimeUtil.currentTimeMillis() >= -2 * 3600000) {
                long delay = alarmTime + 3000;
                AlarmScheduler.setAlarm(GetAwayApplication.getInstance(), delay, "rescueTimeaction_schedule_check_point_punish_noon", 4443439);
            }
        }
        // 早睡模式提醒
        if (SettingsStore.getBoolean("monitor_tag_push_to_use_sleep", true)) {
            long alarmTime = AppTimeUtil.getTimeOnDay(CalendarDay.today(), "22:30");
            if (alarmTime - TimeUtil.currentTimeMillis() >= -3600 * 1000) {
                long delay = alarmTime + 3000;
                AlarmScheduler.setAlarm(GetAwayApplication.getInstance(), delay, "rescueTimeaction_schedule_check_point_sleep", 4443438);
            }
        }

        // 日报通知
        if (SettingsStore.getBoolean("use_dayly_report", true)
                || SettingsStore.getBoolean("monitor_tag_push_to_use_weekly", true)) {
            // The report alarm has no past-time window, so it is set even when today's report time
            // has already gone by.
            String dailyReportTime = SettingsStore.getString("dayly_report_notice_time", "22:30");
            long delay = AppTimeUtil.getTimeOnDay(CalendarDay.today(), dailyReportTime);
            AlarmScheduler.setAlarm(GetAwayApplication.getInstance(), delay + 3000, "rescueTimeaction_schedule_check_point_daily", 4443437);
        }
        // 权限检查通知
        if (SettingsStore.getBoolean("auto_check_permission", true)) {
            // Adding delay to the current time cancels out, making the target lastRunTime + 3 h;
            // while lastRunTime is still 0, that target lies far in the past.
            long delay = lastRunTime + 3 * 3600000 - TimeUtil.currentTimeMillis();
            schedulePermissionCheck(TimeUtil.currentTimeMillis() + delay);
        }
    }

    public static long lastPunishNoticeTime = 0;

    public static void showPunishNotice(Context context) {
        // 如果没有开启，直接返回
        if (!SettingsStore.getBoolean("both_tag_back_to_punish", false)) {
            return;
        }
        // 防止重复调用
        long now = TimeUtil.currentTimeMillis();
        // Calls within 2000 ms of the previous accepted call return here; lastPunishNoticeTime is
        // updated only for calls that get past this point.
        if(now - lastPunishNoticeTime < 2000){
            return;
        }
        lastPunishNoticeTime = now;

        try {
            NotificationManager notificationManager = (NotificationManager) GetAwayApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // getActiveNotifications exists only from API 23, so older versions skip the duplicate
            // check. Any failure there is reported, and the notice is posted anyway.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
                if(statusBarNotifications != null){
                    for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                        if(statusBarNotification.getId() == 4443430)
                            return;
                    }
                }
            }
        }catch (Throwable t){
            GetAwayApplication.getInstance().reportException(t);
        }

        Intent intent = new Intent(context, PunishActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT with request code 4443430 reuses a matching PendingIntent;
        // cancelPunishNotice removes the notification under the same id.
        PendingIntent pendingIntent = getActivityIntent(context, 4443430, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The app name comes from an app_name string resource in another package's R class.
        String content = "点击返回【" + context.getString(com.qq.e.R.string.app_name) + "】屏保页面";
        Events.UpdateNotification eventsNotification = new Events.UpdateNotification(
                content,
                "getaway_foreground",
                false,
                false,
                false,
                4443430,
                pendingIntent
        );
        NotificationBus.getDefault().post(eventsNotification);
    }

    public static void showPermissionNotice(Context context, CheckPermissionWrapper permissionResult) {
        PendingIntent pendingIntent = buildPermissionIntent(context, permissionResult);
        String content = context.getString(R.string.need_permission_notice);
        // The stronger text replaces the default only when all three conditions hold: the user is
        // signed in, deposit punishment is active and the accessibility service is missing.
        if(GetAwayApplication.getInstance().isSignedIn() && MonitorHandler.getInstance().isDepositPunishActive() && permissionResult.lacksAccessibilityService()){
            content = GetAwayApplication.getInstance().getString(R.string.app_name_short) + "缺少辅助服务权限，点我设置！\n否则可能导致抵扣保证金";
        }

        Events.UpdateNotification eventsNotification = new Events.UpdateNotification(
                content,
                "getaway_other",
                false,
                false,
                false,
                4443435,
                pendingIntent
        );
        NotificationBus.getDefault().post(eventsNotification);

    }

    /**
     * Despite the name, delay is an absolute time in milliseconds; both callers pass the current
     * time plus an offset. Request code 4443435 matches the permission notification id.
     */
    public static void schedulePermissionCheck(long delay) {
        AlarmScheduler.setAlarm(GetAwayApplication.getInstance(), delay, "rescueTimeaction_schedule_check_point_permission", 4443435);
    }
}
