/*
 * Exercises ReserveSettingSaver, which stores a change to apply at a set time:
 * scheduleSpReserveSetting sets a preference key and scheduleDbReserveSetting sets the in-use
 * state of a stored record found by class name and id. When an entry comes due it is applied and
 * deleted, and unless silent the change is announced under Events.UpdateNotification.ID_OTHER and
 * as a toast naming the setting or task. Tests cover each record class, auto-delete, unmatched
 * ids, special keys, ordering and deletion of stored entries, the alarm booked for distant entries
 * and rescheduling on screen-on.
 */
package com.pl.getaway.db;

import static com.pl.getaway.TestSupport.idleMain;
import static com.pl.getaway.TestSupport.idleThread;
import static com.pl.getaway.TestSupport.notificationText;
import static com.pl.getaway.TestSupport.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pl.getaway.TestSupport;
import com.pl.getaway.db.setting.DiyUninstallSaver;
import com.pl.getaway.db.setting.ReserveSettingSaver;
import com.pl.getaway.db.situation.AppMonitorHandlerSaver;
import com.pl.getaway.db.situation.PomoHandlerSaver;
import com.pl.getaway.db.situation.PunishHandlerSaver;
import com.pl.getaway.db.situation.SleepHandlerSaver;
import com.pl.getaway.eventbus.Events;
import com.pl.getaway.situation.appmonitor.AppMonitorSituationHandler;
import com.pl.getaway.situation.pomodoro.PomodoroSituationHandler;
import com.pl.getaway.situation.punish.PunishSituationHandler;
import com.pl.getaway.situation.sleep.SleepSituationHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import common.AppMonitorHandlerManager;
import common.DbManager;
import common.PomodoroHandlerManager;
import common.PunishHandlerManager;
import common.SettingsStore;
import common.SleepHandlerManager;
import common.TimeUtil;

@RunWith(RobolectricTestRunner.class)
public class ReserveSettingSaverTest {
    /**
     * Every change announced here shares this one notification id.
     */
    private static final int NOTICE = Events.UpdateNotification.ID_OTHER;

    @Before
    public void setUp() {
        TestSupport.startService();
    }

    /**
     * Lets the entries due within the next 3 seconds run, with their 2 s wait.
     */
    private static void runDueEntries() {
        // The worker thread named ReserveSettingSaver is idled first, then the main looper, so
        // anything queued on the main thread meanwhile also runs before the asserts.
        idleThread("ReserveSettingSaver", Duration.ofSeconds(3));
        idleMain();
    }

    /**
     * Stores a pomodoro task for every day ("NULL" days), in use or not; its saver then holds the
     * database id the entries refer to.
     */
    private static PomodoroSituationHandler storedPomodoroTask(boolean inUse) {
        PomodoroSituationHandler handler = new PomodoroSituationHandler(task(new PomoHandlerSaver(), "早起工作", inUse, "NULL"));
        PomodoroHandlerManager.getInstance().saveHandler(handler);
        return handler;
    }

    private static PomoHandlerSaver loadPomodoroTask(Long id) {
        // The cache is cleared so load reads the row from the database instead of an object
        // already in memory that might show the change without it being saved.
        DbManager.clearCache();
        return DbManager.getDaoSession().getPomoHandlerSaverDao().load(id);
    }

    @Test
    public void settingKeyChangesAtItsTimeWithNoticeAndToast() {
        ReserveSettingSaver.scheduleSpReserveSetting("both_tag_is_punish_monitor_run", true, TimeUtil.currentTimeMillis() + 2000);
        // Scheduling alone leaves the key untouched; the change waits until the entry is due 2 s
        // later.
        assertFalse(SettingsStore.getBoolean("both_tag_is_punish_monitor_run", false));

        runDueEntries();

        assertTrue(SettingsStore.getBoolean("both_tag_is_punish_monitor_run", false));
        // Once applied, the entry is gone even from the load that includes silent entries.
        assertTrue(ReserveSettingSaver.loadAllReserveSettingSavers(true).isEmpty());
        // Notice and toast carry the same text, naming the switch and its new state.
        assertEquals("功能开关-【开启监督玩机】已到预设时间，自动开启", notificationText(NOTICE));
        assertEquals("功能开关-【开启监督玩机】已到预设时间，自动开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskRecordChangesAtItsTimeAndTheNoticeNamesIt() {
        PomodoroSituationHandler handler = storedPomodoroTask(false);

        // The task is stored off and the entry due in 2 s turns it on; the notice names the task
        // by its stored name.
        ReserveSettingSaver.scheduleDbReserveSetting(PomoHandlerSaver.class.getName(), handler.getHandlerSaver().getId(), true, TimeUtil.currentTimeMillis() + 2000);
        runDueEntries();

        assertTrue(loadPomodoroTask(handler.getHandlerSaver().getId()).getIsUsing());
        assertEquals("番茄工作任务-【早起工作】已到预设时间，自动开启", notificationText(NOTICE));
    }

    @Test
    public void eachKindOfRecordIsFoundByItsClassAndChanged() {
        PunishSituationHandler punish = new PunishSituationHandler(task(new PunishHandlerSaver(), "午休", true, "NULL"));
        PunishHandlerManager.getInstance().saveHandler(punish);
        AppMonitorSituationHandler appMonitor = new AppMonitorSituationHandler(task(new AppMonitorHandlerSaver(), "游戏", true, "NULL"));
        AppMonitorHandlerManager.getInstance().saveHandler(appMonitor);
        SleepSituationHandler sleep = new SleepSituationHandler(task(new SleepHandlerSaver(), "早睡", true, "NULL"));
        SleepHandlerManager.getInstance().saveHandler(sleep);
        // A block page for this app's own package, stored through saveToDbAndCloud like the tasks.
        DiyUninstallSaver blockPage = new DiyUninstallSaver();
        blockPage.setPackageName(TestSupport.app().getPackageName());
        blockPage.setIsUse(true);
        blockPage.saveToDbAndCloud();

        // All entries are due at once, yet each runs before the next is scheduled, because the
        // notices share one id and only the latest text can be read.
        long now = TimeUtil.currentTimeMillis();
        ReserveSettingSaver.scheduleDbReserveSetting(PunishHandlerSaver.class.getName(), punish.getHandlerSaver().getId(), false, now);
        runDueEntries();
        assertEquals("监督玩机任务-【午休】已到预设时间，自动关闭", notificationText(NOTICE));
        ReserveSettingSaver.scheduleDbReserveSetting(AppMonitorHandlerSaver.class.getName(), appMonitor.getHandlerSaver().getId(), false, now);
        runDueEntries();
        assertEquals("独立APP监督-【游戏】已到预设时间，自动关闭", notificationText(NOTICE));
        ReserveSettingSaver.scheduleDbReserveSetting(SleepHandlerSaver.class.getName(), sleep.getHandlerSaver().getId(), false, now);
        runDueEntries();
        assertEquals("睡眠计划任务-【早睡】已到预设时间，自动关闭", notificationText(NOTICE));
        ReserveSettingSaver.scheduleDbReserveSetting(DiyUninstallSaver.class.getName(), blockPage.getId(), false, now);
        runDueEntries();
        assertEquals("屏蔽页面-【对手机使用助手的防卸载】已到预设时间，自动关闭", notificationText(NOTICE));

        // With the cache cleared every record reloads switched off; for the block page, switching
        // off clears isUse, isUseInPunish and isUseInMonitor alike.
        DbManager.clearCache();
        DaoSession session = DbManager.getDaoSession();
        assertFalse(session.getPunishHandlerSaverDao().load(punish.getHandlerSaver().getId()).getIsUsing());
        assertFalse(session.getAppMonitorHandlerSaverDao().load(appMonitor.getHandlerSaver().getId()).getIsUsing());
        assertFalse(session.getSleepHandlerSaverDao().load(sleep.getHandlerSaver().getId()).getIsUsing());
        DiyUninstallSaver storedBlockPage = session.getDiyUninstallSaverDao().load(blockPage.getId());
        assertFalse(storedBlockPage.getIsUse() || storedBlockPage.getIsUseInPunish() || storedBlockPage.getIsUseInMonitor());
    }

    @Test
    public void refreshBroadcastReloadsTheAppMonitorTasks() {
        AppMonitorSituationHandler appMonitor = new AppMonitorSituationHandler(task(new AppMonitorHandlerSaver(), "游戏", true, "NULL"));
        AppMonitorHandlerManager.getInstance().saveHandler(appMonitor);
        // Another process turns the task off.
        DbManager.clearCache();
        // The row is written straight through the DAO, bypassing the manager, so its handler list
        // still shows the task in use until the refresh broadcast reloads it.
        AppMonitorHandlerSaver stored = DbManager.getDaoSession().getAppMonitorHandlerSaverDao().load(appMonitor.getHandlerSaver().getId());
        stored.setIsUsing(false);
        DbManager.getDaoSession().getAppMonitorHandlerSaverDao().update(stored);

        TestSupport.broadcast(ReserveSettingSaver.ACTION_REFRESH_SETTING_AFTER_RESERVE_SETTING_BROAD_CAST);

        // get(0) is the only stored task.
        assertFalse(AppMonitorHandlerManager.getInstance().getHandlers().get(0).getHandlerSaver().getIsUsing());
    }

    @Test
    public void autoDeleteRemovesTheRecordInsteadOfSavingIt() {
        PomodoroSituationHandler handler = storedPomodoroTask(true);

        // With the flags this overload is given here, the due entry removes the record: both the
        // database row and the manager's handler are gone.
        ReserveSettingSaver.scheduleDbReserveSetting(PomoHandlerSaver.class.getName(), handler.getHandlerSaver().getId(), false, true, TimeUtil.currentTimeMillis(), false);
        runDueEntries();

        assertNull(loadPomodoroTask(handler.getHandlerSaver().getId()));
        assertTrue(PomodoroHandlerManager.getInstance().getHandlers().isEmpty());
    }

    @Test
    public void silentEntryChangesTheSettingWithoutNotice() {
        // Fourth argument false lets the entry run; fifth true makes it silent, so the key changes
        // with no notice and no toast.
        ReserveSettingSaver.scheduleSpReserveSetting("both_tag_is_sleep_monitor_run", true, TimeUtil.currentTimeMillis(), false, true);
        runDueEntries();

        assertTrue(SettingsStore.getBoolean("both_tag_is_sleep_monitor_run", false));
        assertNull(notificationText(NOTICE));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unmatchedRecordDeletesTheEntryWithoutNotice() {
        // No pomodoro record has id 404, so the entry is dropped: the stored list is empty and no
        // notice appears.
        ReserveSettingSaver.scheduleDbReserveSetting(PomoHandlerSaver.class.getName(), 404L, true, TimeUtil.currentTimeMillis());
        runDueEntries();

        assertTrue(ReserveSettingSaver.loadAllReserveSettingSavers(true).isEmpty());
        assertNull(notificationText(NOTICE));
    }

    @Test
    public void switchingOffTheMasterSwitchNamesTheAppAndDisablingDelaysClearsTheReverseKeys() {
        // Turning off the master switch also posts a notice naming it.
        ReserveSettingSaver.scheduleSpReserveSetting("both_tag_is_run_service", false, TimeUtil.currentTimeMillis());
        runDueEntries();
        assertFalse(SettingsStore.getBoolean("both_tag_is_run_service", true));
        assertEquals("功能开关-【助手总开关】已到预设时间，自动关闭", notificationText(NOTICE));

        SettingsStore.putBoolean("both_tag_reverse_setting_weekday", true);
        SettingsStore.putString("both_tag_reverse_setting_start", "08:00");
        SettingsStore.putInt("both_tag_delay_setting_min", 30);
        // The special key reserve_disable_delay_settings clears the reverse-setting keys, sets the
        // delay minutes to 0 and is not left set itself.
        ReserveSettingSaver.scheduleSpReserveSetting("reserve_disable_delay_settings", true, TimeUtil.currentTimeMillis());
        runDueEntries();
        assertFalse(SettingsStore.getBoolean("both_tag_reverse_setting_weekday", false));
        assertNull(SettingsStore.getString("both_tag_reverse_setting_start", null));
        // Read from the default shared preferences: 0 rather than the -1 fallback shows the key is
        // rewritten to zero, not removed.
        assertEquals(0, android.preference.PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).getInt("both_tag_delay_setting_min", -1));
        assertFalse(SettingsStore.getBoolean("reserve_disable_delay_settings", false));
    }

    @Test
    public void loadAllOrdersByTimeAndLeavesOutSilentEntriesOnRequest() {
        long now = TimeUtil.currentTimeMillis();
        // sendNotify = true only stores the entry.
        ReserveSettingSaver.scheduleSpReserveSetting("later", true, now + 3000, true, false);
        ReserveSettingSaver.scheduleSpReserveSetting("silent", true, now + 2000, true, true);
        ReserveSettingSaver.scheduleSpReserveSetting("sooner", true, now + 1000, true, false);

        // Entries come back in ascending time order, 1000, 2000 then 3000 ms ahead, not in the
        // order they were stored.
        List<ReserveSettingSaver> all = ReserveSettingSaver.loadAllReserveSettingSavers(true);
        assertEquals(3, all.size());
        assertEquals("sooner", all.get(0).getSpKey());
        assertEquals("silent", all.get(1).getSpKey());
        assertEquals("later", all.get(2).getSpKey());
        // Passing false leaves out the silent entry, leaving two.
        List<ReserveSettingSaver> shown = ReserveSettingSaver.loadAllReserveSettingSavers(false);
        assertEquals(2, shown.size());
        assertEquals("sooner", shown.get(0).getSpKey());
    }

    @Test
    public void deleteScheduleDbReserveSettingRemovesBothTargetStates() {
        // An hour ahead, so none of these entries runs during the test.
        long later = TimeUtil.currentTimeMillis() + 3600000;
        ReserveSettingSaver.scheduleDbReserveSetting(PomoHandlerSaver.class.getName(), 1L, true, later);
        ReserveSettingSaver.scheduleDbReserveSetting(PomoHandlerSaver.class.getName(), 1L, false, later);
        ReserveSettingSaver.scheduleDbReserveSetting(PomoHandlerSaver.class.getName(), 2L, true, later);

        // Both entries for record 1, the true and the false one, go; record 2's entry stays.
        ReserveSettingSaver.deleteScheduleDbReserveSetting(PomoHandlerSaver.class.getName(), 1L, false);

        assertNull(ReserveSettingSaver.loadScheduledDbReserveSetting(PomoHandlerSaver.class.getName(), 1L));
        assertEquals(Long.valueOf(2L), ReserveSettingSaver.loadScheduledDbReserveSetting(PomoHandlerSaver.class.getName(), 2L).getDbId());
    }

    @Test
    public void entryMoreThanAMinuteAwayBooksTheScheduleAlarm() {
        // Ten minutes ahead, more than a minute, so the entry books the schedule alarm: it fires
        // 3000 ms after the entry's time with request code 11086.
        long millis = TimeUtil.currentTimeMillis() + 600000;

        ReserveSettingSaver.scheduleSpReserveSetting("both_tag_vpn_switch", true, millis);

        ShadowAlarmManager.ScheduledAlarm alarm = TestSupport.alarm(ReserveSettingSaver.ACTION_SCHEDULE_RESERVE_SETTING_BROAD_CAST);
        assertEquals(millis + 3000, alarm.triggerAtTime);
        assertEquals(11086, shadowOf(alarm.operation).getRequestCode());
    }

    @Test
    public void storedEntriesAreScheduledAgainOnScreenOn() {
        // Fourth argument true only stores the entry; it runs only once the screen-on broadcast
        // schedules stored entries again.
        ReserveSettingSaver.scheduleSpReserveSetting("both_tag_check_double_apps", true, TimeUtil.currentTimeMillis(), true);

        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // 200 ms on the main looper lets the screen-on receiver react before the worker thread
        // runs due entries.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        runDueEntries();

        assertTrue(SettingsStore.getBoolean("both_tag_check_double_apps", false));
    }
}
