/*
 * Stores timed changes to an on/off setting and applies them when they fall due. Each record
 * targets either a database-backed task, found by class name and id, or a key in the settings
 * store, and holds the state to switch to and an absolute due time. Records are written through
 * the DAO from any process, but only the monitor process schedules them: it posts one delayed
 * runnable per record on a single background handler thread and also sets an alarm for delays over
 * a minute. Other processes instead broadcast a request that makes the monitor process reload and
 * reschedule every record. When a runnable fires, it applies the change, deletes its record, may
 * notify the user, and broadcasts so that other processes reload their task managers.
 */
package com.pl.getaway.db.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.pl.getaway.component.GetAwayApplication;
import com.pl.getaway.component.GetAwayService;
import com.pl.getaway.db.ReserveSettingSaverDao;
import com.pl.getaway.db.situation.AppMonitorHandlerSaver;
import com.pl.getaway.db.situation.PomoHandlerSaver;
import com.pl.getaway.db.situation.PunishHandlerSaver;
import com.pl.getaway.db.situation.SleepHandlerSaver;
import com.pl.getaway.eventbus.Events;
import com.pl.getaway.monitor.MonitorHandler;
import com.pl.getaway.rescueTime.R;
import com.pl.getaway.situation.appmonitor.AppMonitorSituationHandler;
import com.pl.getaway.situation.pomodoro.PomodoroSituationHandler;
import com.pl.getaway.situation.punish.PunishSituationHandler;
import com.pl.getaway.situation.sleep.SleepSituationHandler;
import com.pl.getaway.util.AppUtil;

import java.util.List;

import common.ActionConstants;
import common.AlarmScheduler;
import common.AppMonitorHandlerManager;
import common.CollectionUtil;
import common.DbManager;
import common.DbQueryBuilder;
import common.MainThreadRunner;
import common.NoticeUtil;
import common.NotificationBus;
import common.PomodoroHandlerManager;
import common.PomodoroMonitor;
import common.PunishHandlerManager;
import common.PunishMonitor;
import common.SettingRefreshedEvent;
import common.SleepHandlerManager;
import common.SettingsStore;
import common.SleepMonitor;
import common.TimeUtil;

/**
 * 预约修改的设置
 */
@Keep
public class ReserveSettingSaver implements Cloneable {
    /**
     * Computed once when the class loads, so the application instance must already exist by then.
     * Every method below uses it to decide whether to schedule in place or only broadcast a
     * request to the monitor process.
     */
    public static final boolean sIsMonitorProcess = GetAwayApplication.getInstance().isMonitorProcess();
    /**
     * Single shared background handler, created on the first schedule. Every due record runs one
     * after another on its thread, and applyAllReserveSettings empties its whole queue before
     * rescheduling.
     */
    private static Handler sHandler;
    /**
     * Database key of this record; the scheduled runnable deletes this entity's row once the
     * change is applied.
     */
    private Long id;
    // 类型：数据库 / 设置
    private String type;
    /**
     * Record kind whose target is dbClass plus dbId; spKey is not read for it.
     */
    public final static String TYPE_DB = "db";
    /**
     * Record kind whose target is spKey in the settings store; dbClass, dbId and autoDelete are
     * not read for it.
     */
    public final static String TYPE_SP = "sp";
    /**
     * Broadcast that makes the monitor process's receiver rescan and reschedule all stored
     * records; it is also the action of the alarm set for long delays.
     */
    public final static String ACTION_SCHEDULE_RESERVE_SETTING_BROAD_CAST = "rescueTimeaction_schedule_reserve_setting_broad_cast";
    /**
     * Sent after a record is applied; receivers registered by
     * registerRefreshSettingAfterReserveSettingBroadCast clear the DB cache and reload every task
     * manager.
     */
    public final static String ACTION_REFRESH_SETTING_AFTER_RESERVE_SETTING_BROAD_CAST = "rescueTimeaction_refresh_setting_after_reserve_setting_broad_cast";

    // 类名
    private String dbClass;
    // 记录ID
    private Long dbId;

    // sp的key
    private String spKey;

    // 被修改到的值
    private boolean toState;
    // 到期时删除对应记录，而不是保存
    private boolean autoDelete;
    // 预约修改的时间
    private long millis;
    /**
     * When true, no notification or toast is shown when the change is applied, and
     * loadAllReserveSettingSavers(false) leaves the record out.
     */
    private boolean silent;
    // 是否强制不允许修改
    private boolean forbiddenEdit;

    public ReserveSettingSaver() {
    }

    /**
     * Sets every stored column. The schedule helpers below use the empty constructor instead and
     * assign only the fields their record kind needs.
     */
    public ReserveSettingSaver(Long id, String type, String spKey, String dbClass,
            Long dbId, boolean toState, long millis, boolean silent,
            boolean forbiddenEdit, boolean autoDelete) {
        this.id = id;
        this.type = type;
        this.spKey = spKey;
        this.dbClass = dbClass;
        this.dbId = dbId;
        this.toState = toState;
        this.millis = millis;
        this.silent = silent;
        this.forbiddenEdit = forbiddenEdit;
        this.autoDelete = autoDelete;
    }

    /**
     * Queues one record for its due time, and only in the monitor process. Example: millis is now
     * plus 90,000, so delayMillis is 90,000; that exceeds 60,000, so an alarm is also set for
     * millis plus 3,000, whose broadcast reschedules everything, and the runnable is posted with a
     * 90,000 delay. A due time already past gives a negative delay, so the runnable runs as soon
     * as the thread is free.
     */
    private static void scheduleReserveSetting(ReserveSettingSaver reserveSetting) {
        if (!sIsMonitorProcess) {
            return;
        }
        // The thread must be started before its looper is taken, because HandlerThread.getLooper
        // returns null for a thread that is not running.
        if (sHandler == null) {
            HandlerThread handlerThread = new HandlerThread("ReserveSettingSaver");
            handlerThread.start();
            sHandler = new Handler(handlerThread.getLooper());
        }
        // millis is an absolute time, so the remaining delay is measured against the app's own
        // clock.
        long delayMillis = reserveSetting.millis - TimeUtil.currentTimeMillis();
        // 超过一分钟时另外设置闹钟广播
        if (delayMillis > 60000L)
            AlarmScheduler.setAlarm(GetAwayApplication.getInstance(), reserveSetting.millis + 3000L, ACTION_SCHEDULE_RESERVE_SETTING_BROAD_CAST, 11086);

        sHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // The monitors are refreshed and the thread pauses two seconds before the
                        // change is applied. The pause also holds back any other record that falls
                        // due on this same thread.
                        PomodoroMonitor.getInstance().refresh();
                        PunishMonitor.getInstance().refresh();
                        SleepMonitor.getInstance().refresh();
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                        }
                        // Stays empty when no matching target is found, and an empty tag
                        // suppresses the user notification below.
                        String tag = "";
                        String actionWarning = reserveSetting.toState ? "开启" : "关闭";
                        // DB path: walk the manager for dbClass and match the handler whose saver
                        // id equals dbId, so dbId must be non-null here. Set its in-use flag, then
                        // save it, or delete it when autoDelete is set. The loop stops at the
                        // first match.
                        if (TextUtils.equals(reserveSetting.type, ReserveSettingSaver.TYPE_DB)) {
                            // 番茄时钟
                            if (PomoHandlerSaver.class.getName().equals(reserveSetting.dbClass)) {
                                for (PomodoroSituationHandler pomoHandler : PomodoroHandlerManager.getInstance().getHandlers()) {
                                    if (reserveSetting.dbId.equals(pomoHandler.getHandlerSaver().getId())) {
                                        tag = "番茄工作任务-【" + pomoHandler.toString() + "】";
                                        pomoHandler.setIsUsing(reserveSetting.toState);
                                        if (reserveSetting.autoDelete)
                                            PomodoroHandlerManager.getInstance().deleteHandler(pomoHandler);
                                        else
                                            PomodoroHandlerManager.getInstance().saveHandler(pomoHandler);
                                        break;
                                    }
                                }
                                // Refreshed even when no handler matched, so the monitor always
                                // reflects the manager's current list.
                                PomodoroMonitor.getInstance().refresh();
                            }
                            // 监督玩机
                            else if (PunishHandlerSaver.class.getName().equals(reserveSetting.dbClass)) {
                                for (PunishSituationHandler punishHandler : PunishHandlerManager.getInstance().getHandlers()) {
                                    if (reserveSetting.dbId.equals(punishHandler.getHandlerSaver().getId())) {
                                        tag = "监督玩机任务-【" + punishHandler.toString() + "】";
                                        punishHandler.setIsUsing(reserveSetting.toState);
                                        if (reserveSetting.autoDelete)
                                            PunishHandlerManager.getInstance().deleteHandler(punishHandler);
                                        else
                                            PunishHandlerManager.getInstance().saveHandler(punishHandler);
                                        break;
                                    }
                                }
                                PunishMonitor.getInstance().refresh();
                            }
                            // 应用监督
                            else if (AppMonitorHandlerSaver.class.getName().equals(reserveSetting.dbClass)) {
                                for (AppMonitorSituationHandler appHandler : AppMonitorHandlerManager.getInstance().getHandlers()) {
                                    if (reserveSetting.dbId.equals(appHandler.getHandlerSaver().getId())) {
                                        tag = "独立APP监督-【" + appHandler.toString() + "】";
                                        appHandler.setIsUsing(reserveSetting.toState);
                                        if (reserveSetting.autoDelete)
                                            AppMonitorHandlerManager.getInstance().deleteHandler(appHandler);
                                        else
                                            AppMonitorHandlerManager.getInstance().saveHandler(appHandler);
                                        break;
                                    }
                                }
                                // App-monitor tasks are refreshed through the punish monitor
                                // rather than through a monitor of their own.
                                PunishMonitor.getInstance().refreshAppMonitor();
                            }
                            // 睡眠计划
                            else if (SleepHandlerSaver.class.getName().equals(reserveSetting.dbClass)) {
                                for (SleepSituationHandler sleepHandler : SleepHandlerManager.getInstance().getHandlers()) {
                                    if (reserveSetting.dbId.equals(sleepHandler.getHandlerSaver().getId())) {
                                        tag = "睡眠计划任务-【" + sleepHandler.toString() + "】";
                                        sleepHandler.setIsUsing(reserveSetting.toState);
                                        if (reserveSetting.autoDelete)
                                            SleepHandlerManager.getInstance().deleteHandler(sleepHandler);
                                        else
                                            SleepHandlerManager.getInstance().saveHandler(sleepHandler);
                                        break;
                                    }
                                }
                                SleepMonitor.getInstance().refresh();
                            }
                            // 防卸载屏蔽页面
                            else if (DiyUninstallSaver.class.getName().equals(reserveSetting.dbClass)) {
                                // These entries are not held by a manager, so every row is loaded,
                                // and the matched one gets the same value written to all three of
                                // its in-use flags.
                                for (DiyUninstallSaver diyUninstallSaver : DiyUninstallSaver.getAllDiyUninstallSaver()) {
                                    if (reserveSetting.dbId.equals(diyUninstallSaver.getId())) {
                                        String name = diyUninstallSaver.getName();
                                        // With no name set, a label is built from the app name of
                                        // the entry's package; with neither a name nor a package,
                                        // a generic placeholder label is used.
                                        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(diyUninstallSaver.getPackageName()))
                                            name = "对" + AppUtil.getAppName(GetAwayApplication.getInstance(), diyUninstallSaver.getPackageName()) + "的防卸载";
                                        tag = "屏蔽页面-【" + (TextUtils.isEmpty(name) ? "一条未命名设置" : name) + "】";
                                        diyUninstallSaver.setIsUse(reserveSetting.toState);
                                        diyUninstallSaver.setIsUseInPunish(reserveSetting.toState);
                                        diyUninstallSaver.setIsUseInMonitor(reserveSetting.toState);
                                        if (reserveSetting.autoDelete)
                                            diyUninstallSaver.deleteFromDbAndCloud();
                                        else
                                            diyUninstallSaver.saveToDbAndCloud();
                                        break;
                                    }
                                }
                            }
                            // Sent for every DB record, whether or not a target was matched.
                            GetAwayApplication.getInstance().sendBroadcast(new Intent(ActionConstants.ACTION_SETTING_CHANGED));
                        } else if (TextUtils.equals(reserveSetting.type, ReserveSettingSaver.TYPE_SP)) {
                            // This one key is handled by removing five scheduled-delay keys and
                            // setting the delay minutes to 0 instead of storing toState. Every
                            // other key simply gets toState written as a boolean.
                            if (TextUtils.equals("reserve_disable_delay_settings", reserveSetting.spKey)) {
                                SettingsStore.remove("both_tag_reverse_setting_weekday");
                                SettingsStore.remove("both_tag_reverse_setting_holiday");
                                SettingsStore.remove("both_tag_reverse_setting_workday");
                                SettingsStore.remove("both_tag_reverse_setting_start");
                                SettingsStore.remove("both_tag_reverse_setting_end");
                                SettingsStore.putInt("both_tag_delay_setting_min", 0);
                            } else
                                SettingsStore.putBoolean(reserveSetting.spKey, reserveSetting.toState);
                            // Only picks the notification label, and unknown keys get a generic
                            // one. spKey must be non-null, since switching on a null String
                            // throws.
                            switch (reserveSetting.spKey) {
                                case "both_tag_is_sleep_monitor_run":
                                    tag = "功能开关" +
                                            "-【开启睡眠计划】";
                                    break;
                                case "both_tag_is_punish_monitor_run":
                                    tag = "功能开关" +
                                            "-【开启监督玩机】";
                                    break;
                                case "both_tag_pomodoro_auto_start":
                                    tag = "功能开关" +
                                            "-【自动执行番茄工作】";
                                    break;
                                case "both_tag_is_run_service":
                                    tag = "功能开关-【" + GetAwayApplication.getInstance().getString(R.string.app_name_short) + "总开关】";
                                    break;
                                case "reserve_disable_delay_settings":
                                    tag = "功能开关" +
                                            "-【预约/定时修改设置】";
                                    break;
                                case "both_tag_vpn_switch":
                                    tag = "功能开关" +
                                            "【屏蔽联网】功能总开关";
                                    break;
                                case "both_tag_check_double_apps":
                                    tag = "功能开关" +
                                            "【检测双开应用】开关";
                                    break;
                                case "both_tag_is_anti_uninstall":
                                    tag = "功能开关" +
                                            "-【防卸载总开关】";
                                    break;
                                case "both_tag_page_uninstall_setting_in_job":
                                    tag = "功能开关" +
                                            "编辑任务时定制【屏蔽页面】开关";
                                    break;
                                default:
                                    tag = "功能开关" +
                                            "设置";
                            }
                            // A settings-store change can affect any monitor, so all of them are
                            // refreshed, along with the monitor handler's settings.
                            PomodoroMonitor.getInstance().refresh();
                            PunishMonitor.getInstance().refresh();
                            SleepMonitor.getInstance().refresh();
                            GetAwayApplication.getInstance().sendBroadcast(new Intent(ActionConstants.ACTION_SETTING_CHANGED));
                            MonitorHandler.getInstance().refreshSettings();
                        }
                        // Runs for both record kinds and also for a record of neither type.
                        GetAwayApplication.getInstance().sendBroadcast(new Intent("rescueTimecom.pl.getaway.refresh_notification"));
                        // 然后删除掉这条预约记录
                        DbManager.getDaoSession().getReserveSettingSaverDao().delete(reserveSetting);
                        // 发通知
                        if (!TextUtils.isEmpty(tag) && !reserveSetting.silent) {
                            // The status-bar update and the toast carry the same text: the tag,
                            // the due-time wording and the on or off word chosen from toState.
                            String warning = tag + "已到预设时间，自动" + actionWarning;
                            NotificationBus.getDefault().post(new Events.UpdateNotification(warning, "getaway_other", MonitorHandler.getInstance().getNotificationMode(), false, false));
                            NoticeUtil.show(warning);
                        }
                        // Sent last, after the row is deleted, so other processes reload their
                        // managers from a database that already holds the applied change.
                        GetAwayApplication.getInstance().sendBroadcast(new Intent(ACTION_REFRESH_SETTING_AFTER_RESERVE_SETTING_BROAD_CAST));
                        GetAwayService.refreshState();
                    }
                },
                delayMillis
        );
    }

    /**
     * Returns the first stored record for this class and id, whatever its target state, or null
     * when there is none.
     */
    public static ReserveSettingSaver loadScheduledDbReserveSetting(String classname, Long dbId) {
        DbQueryBuilder<ReserveSettingSaver> queryBuilder = DbManager.getDaoSession().getReserveSettingSaverDao().queryBuilder();
        List<ReserveSettingSaver> results = queryBuilder.where(
                queryBuilder.and(
                        ReserveSettingSaverDao.Properties.DbClass.eq(classname),
                        ReserveSettingSaverDao.Properties.DbId.eq(dbId))
        ).build().list();
        if (CollectionUtil.isEmpty(results))
            return null;
        return results.get(0);
    }

    /**
     * All records for one task class, possibly an empty list; they are not filtered by id or
     * state.
     */
    public static List<ReserveSettingSaver> loadScheduledDbReserveSettingForClass(String classname) {
        DbQueryBuilder<ReserveSettingSaver> queryBuilder = DbManager.getDaoSession().getReserveSettingSaverDao().queryBuilder();
        List<ReserveSettingSaver> results = queryBuilder.where(ReserveSettingSaverDao.Properties.DbClass.eq(classname)).build().list();
        return results;
    }

    /**
     * Used outside the monitor process; the monitor process's receiver answers by rescheduling
     * every stored record.
     */
    public static void sendScheduleReserveSettingNotify() {
        GetAwayApplication.getInstance().sendBroadcast(new Intent(ACTION_SCHEDULE_RESERVE_SETTING_BROAD_CAST));
    }

    /**
     * First record that matches both the settings key and the target state, or null when none
     * does.
     */
    public static ReserveSettingSaver loadScheduledSpReserveSetting(String spKey, boolean toState) {
        DbQueryBuilder<ReserveSettingSaver> queryBuilder = DbManager.getDaoSession().getReserveSettingSaverDao().queryBuilder();
        List<ReserveSettingSaver> results = queryBuilder.where(
                ReserveSettingSaverDao.Properties.SpKey.eq(spKey),
                ReserveSettingSaverDao.Properties.ToState.eq(toState)
        ).build().list();
        if (CollectionUtil.isEmpty(results))
            return null;
        return results.get(0);
    }

    /**
     * Records whose key is any one of the given keys and whose target state matches.
     */
    public static List<ReserveSettingSaver> loadScheduledSpReserveSettings(boolean toState, String... spKey) {
        DbQueryBuilder<ReserveSettingSaver> queryBuilder = DbManager.getDaoSession().getReserveSettingSaverDao().queryBuilder();
        List<ReserveSettingSaver> results = queryBuilder.where(
                ReserveSettingSaverDao.Properties.SpKey.in(spKey),
                ReserveSettingSaverDao.Properties.ToState.eq(toState)
        ).build().list();
        return results;
    }

    /**
     * Null is ignored. Only the row is removed; runnables already in the handler queue are dropped
     * only by applyAllReserveSettings.
     */
    public static void deleteReserveSetting(ReserveSettingSaver reserveSettingSaver) {
        if (reserveSettingSaver != null)
            DbManager.getDaoSession().getReserveSettingSaverDao().delete(reserveSettingSaver);
    }

    /**
     * Removes every row but leaves the handler queue as it is.
     */
    public static void deleteAll() {
        DbManager.getDaoSession().getReserveSettingSaverDao().deleteAll();
    }

    /**
     * Removes the records of both target states for one task. The first pass always skips
     * rescheduling, so there is at most one reschedule or broadcast: after the second pass, and
     * only when skipSchedule is false.
     */
    public static void deleteScheduleDbReserveSetting(String classname, Long dbId, boolean skipSchedule) {
        deleteScheduleDbReserveSetting(classname, dbId, true, true);
        deleteScheduleDbReserveSetting(classname, dbId, false, skipSchedule);
    }

    /**
     * Deletes every matching record in one transaction and then, unless skipped, rebuilds the
     * schedule: directly in the monitor process, otherwise by broadcast. The rebuild is what takes
     * the deleted records' runnables out of the queue.
     */
    public static void deleteScheduleDbReserveSetting(String classname, Long dbId, boolean toState, boolean skipSchedule) {
        DbQueryBuilder<ReserveSettingSaver> queryBuilder = DbManager.getDaoSession().getReserveSettingSaverDao().queryBuilder();
        List<ReserveSettingSaver> results = queryBuilder.where(
                queryBuilder.and(
                        ReserveSettingSaverDao.Properties.DbClass.eq(classname),
                        ReserveSettingSaverDao.Properties.DbId.eq(dbId),
                        ReserveSettingSaverDao.Properties.ToState.eq(toState)
                )).build().list();
        DbManager.getDaoSession().getReserveSettingSaverDao().deleteInTx(results);
        if (!skipSchedule) {
            if (sIsMonitorProcess) {
                applyAllReserveSettings();
            } else
                sendScheduleReserveSettingNotify();
        }
    }

    /**
     * Works the same way as the DB variant but matches on settings key and target state; an empty
     * match deletes nothing yet still triggers the rebuild.
     */
    public static void deleteScheduleSpReserveSetting(String spKey, boolean toState, boolean skipSchedule) {
        DbQueryBuilder<ReserveSettingSaver> queryBuilder = DbManager.getDaoSession().getReserveSettingSaverDao().queryBuilder();
        List<ReserveSettingSaver> results = queryBuilder.where(
                ReserveSettingSaverDao.Properties.SpKey.eq(spKey),
                ReserveSettingSaverDao.Properties.ToState.eq(toState)
        ).build().list();
        DbManager.getDaoSession().getReserveSettingSaverDao().deleteInTx(results);
        if (!skipSchedule) {
            if (sIsMonitorProcess) {
                applyAllReserveSettings();
            } else
                sendScheduleReserveSettingNotify();
        }
    }

    /**
     * Ordered by due time. The two OR-ed conditions work out so that includeSilent true matches
     * silent false or true, meaning every record, while false matches only records that are not
     * silent.
     */
    public static List<ReserveSettingSaver> loadAllReserveSettingSavers(boolean includeSilent) {
        DbQueryBuilder<ReserveSettingSaver> queryBuilder = DbManager.getDaoSession().getReserveSettingSaverDao().queryBuilder();
        return queryBuilder.orderBy(ReserveSettingSaverDao.Properties.Millis).whereOr(ReserveSettingSaverDao.Properties.Silent.eq(false), ReserveSettingSaverDao.Properties.Silent.eq(includeSilent)).build().list();
    }

    /**
     * Rebuilds the whole schedule from storage in the monitor process. It drops every queued
     * runnable, clears the DB cache so rows written by other processes are seen, then schedules
     * each record, silent ones included. Because the queue is emptied first, repeated calls leave
     * one runnable per stored record.
     */
    public static void applyAllReserveSettings() {
        if (!sIsMonitorProcess)
            return;
        if (sHandler != null) {
            // A runnable that is already running is not stopped by this.
            sHandler.removeCallbacksAndMessages(null);
        }
        DbManager.clearCache();
        List<ReserveSettingSaver> reserveSettings = loadAllReserveSettingSavers(true);
        if (!CollectionUtil.isEmpty(reserveSettings)) {
            for (ReserveSettingSaver reserveSetting : reserveSettings) {
                scheduleReserveSetting(reserveSetting);
            }
        }
    }

    // 注册响应
    public static void registerRefreshSettingAfterReserveSettingBroadCast() {
        // Each call adds another receiver to the application, so repeated calls make the reload
        // run once per registration.
        IntentFilter flushableIntentFilter = new IntentFilter(ACTION_REFRESH_SETTING_AFTER_RESERVE_SETTING_BROAD_CAST);
        BroadcastReceiver mFlushableBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The cache is cleared first so the reloads read the rows the monitor process just
                // wrote; listeners are told through SettingRefreshedEvent only after all four
                // managers have reloaded.
                DbManager.clearCache();
                PomodoroHandlerManager.getInstance().reload();
                PunishHandlerManager.getInstance().reload();
                SleepHandlerManager.getInstance().reload();
                AppMonitorHandlerManager.getInstance().reload();
                NotificationBus.getDefault().post(new SettingRefreshedEvent());
            }
        };
        GetAwayApplication.getInstance().registerReceiver(mFlushableBroadcastReceiver, flushableIntentFilter);
    }

    // 注册响应
    public static void registerScheduleReserveSettingBroadCast() {
        // Listens for explicit reschedule requests and for the screen turning on.
        IntentFilter flushableIntentFilter = new IntentFilter();
        flushableIntentFilter.addAction(ACTION_SCHEDULE_RESERVE_SETTING_BROAD_CAST);
        // 亮屏
        flushableIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        BroadcastReceiver mFlushableBroadcastReceiver = new BroadcastReceiver() {
            // Starts at 0, so the first screen-on after registration always triggers a rescan.
            public long mLastRefreshTimeStamp = 0;

            @Override
            public void onReceive(Context context, Intent intent) {
                // An explicit request rebuilds at once, with no rate limit; it has an effect only
                // in the monitor process, since applyAllReserveSettings returns early elsewhere.
                if (TextUtils.equals(intent.getAction(), ACTION_SCHEDULE_RESERVE_SETTING_BROAD_CAST)) {
                    applyAllReserveSettings();
                } else {
                    // 超过一分钟在检测
                    if (TimeUtil.currentTimeMillis() - mLastRefreshTimeStamp > 60000L) {
                        // Example: the screen turns on at t, which triggers a rescan and records
                        // t; turning on again at t plus 30 s is ignored; at t plus 61 s the gap
                        // exceeds 60,000 and it triggers again. The rescan itself runs on the main
                        // thread 200 ms later.
                        MainThreadRunner.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                applyAllReserveSettings();
                            }
                        }, 200);
                        mLastRefreshTimeStamp = TimeUtil.currentTimeMillis();
                    }
                }
            }
        };
        GetAwayApplication.getInstance().registerReceiver(mFlushableBroadcastReceiver, flushableIntentFilter);
    }

    // 保存预约设置，进行预定
    public static void save(ReserveSettingSaver reserveSetting) {
        // The record is written first so that a rescan in the monitor process finds it; then it is
        // scheduled in place, or a rescan is requested by broadcast.
        DbManager.getDaoSession().getReserveSettingSaverDao().save(reserveSetting);
        if (sIsMonitorProcess) {
            scheduleReserveSetting(reserveSetting);
        } else
            sendScheduleReserveSettingNotify();
    }

    /**
     * Defaults silent to false.
     */
    public static void scheduleDbReserveSetting(String classname, Long dbId, boolean toState, long millis) {
        scheduleDbReserveSetting(classname, dbId, toState, millis, false);
    }

    /**
     * Defaults autoDelete to false, so the task is saved rather than deleted when the record falls
     * due.
     */
    public static void scheduleDbReserveSetting(String classname, Long dbId, boolean toState, long millis, boolean silent) {
        scheduleDbReserveSetting(classname, dbId, toState, false, millis, silent);
    }

    /**
     * Builds a DB-type record; spKey stays null and forbiddenEdit stays false. Example: a call
     * with task id 5, toState false and time t stores a record that switches task 5 off at t,
     * saves the task and notifies the user.
     */
    public static void scheduleDbReserveSetting(String classname, Long dbId, boolean toState, boolean autoDelete, long millis, boolean silent) {
        ReserveSettingSaver reserveSetting = new ReserveSettingSaver();
        reserveSetting.type = TYPE_DB;
        reserveSetting.dbClass = classname;
        reserveSetting.dbId = dbId;
        reserveSetting.toState = toState;
        reserveSetting.millis = millis;
        reserveSetting.silent = silent;
        reserveSetting.autoDelete = autoDelete;
        DbManager.getDaoSession().getReserveSettingSaverDao().save(reserveSetting);
        // 只有在独立进程才执行预约
        if (sIsMonitorProcess) {
            scheduleReserveSetting(reserveSetting);
        } else
            sendScheduleReserveSettingNotify();
    }

    /**
     * Defaults sendNotify to false, so the record is scheduled as well as stored.
     */
    public static void scheduleSpReserveSetting(String spKey, boolean toState, long millis) {
        scheduleSpReserveSetting(spKey, toState, millis, false);
    }

    /**
     * Defaults silent to false.
     */
    public static void scheduleSpReserveSetting(String spKey, boolean toState, long millis, boolean sendNotify) {
        scheduleSpReserveSetting(spKey, toState, millis, sendNotify, false);
    }

    /**
     * Builds an SP-type record; autoDelete stays false. With sendNotify true, the record waits for
     * a later rescan, such as a schedule broadcast or a screen-on in the monitor process.
     */
    public static void scheduleSpReserveSetting(String spKey, boolean toState, long millis, boolean sendNotify, boolean silent) {
        ReserveSettingSaver reserveSetting = new ReserveSettingSaver();
        reserveSetting.type = TYPE_SP;
        reserveSetting.spKey = spKey;
        reserveSetting.toState = toState;
        reserveSetting.millis = millis;
        reserveSetting.silent = silent;
        DbManager.getDaoSession().getReserveSettingSaverDao().save(reserveSetting);
        // 为 true 时只保存，不进行预定
        if (sendNotify)
            return;
        // 只有在独立进程才执行预约
        if (sIsMonitorProcess) {
            scheduleReserveSetting(reserveSetting);
        } else
            sendScheduleReserveSettingNotify();
    }

    public boolean getAutoDelete() {
        return this.autoDelete;
    }

    public String getDbClass() {
        return this.dbClass;
    }

    public Long getDbId() {
        return this.dbId;
    }

    public boolean getForbiddenEdit() {
        return this.forbiddenEdit;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Absolute due time in milliseconds, compared with TimeUtil.currentTimeMillis when the record
     * is scheduled.
     */
    public long getMillis() {
        return this.millis;
    }

    public boolean getSilent() {
        return this.silent;
    }

    public String getSpKey() {
        return this.spKey;
    }

    public boolean getToState() {
        return this.toState;
    }

    public String getType() {
        return this.type;
    }

    public void setAutoDelete(boolean autoDelete) {
        this.autoDelete = autoDelete;
    }

    public void setDbClass(String dbClass) {
        this.dbClass = dbClass;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public void setForbiddenEdit(boolean forbiddenEdit) {
        this.forbiddenEdit = forbiddenEdit;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setSpKey(String spKey) {
        this.spKey = spKey;
    }

    public void setToState(boolean toState) {
        this.toState = toState;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Shallow copy through Object.clone. Every field is a primitive, a String or a boxed Long, all
     * of which are immutable, so the copy shares no mutable state with the original.
     */
    @Override
    public @NonNull ReserveSettingSaver clone() {
        ReserveSettingSaver clone = null;
        try {
            clone = (ReserveSettingSaver) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }
}
