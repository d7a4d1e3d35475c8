/*
 * Nudges the user at midday about heavy phone use when no pomodoro plan applies today. run()
 * checks two settings and runs checkPunishNoonAndNotify on a background scheduler. That check
 * stops if DailyClickSaver's noon flag is set. When no pomodoro handler is active today, it
 * measures usage and sends one message for the first threshold exceeded. sendPunishNoonNotice sets
 * the flag, reads the punish handlers only to choose the second line of text, and posts a
 * notification that opens GetAwayActivity through SplashActivity.
 */
package com.pl.getaway.component.Activity.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pl.getaway.component.Activity.getaway.GetAwayActivity;
import com.pl.getaway.component.Activity.welcome.SplashActivity;
import com.pl.getaway.component.GetAwayApplication;
import com.pl.getaway.db.dailyClick.DailyClickSaver;
import com.pl.getaway.db.setting.UsageWhiteListSaver;
import com.pl.getaway.eventbus.Events;
import com.pl.getaway.rescueTime.R;
import com.pl.getaway.situation.pomodoro.PomodoroSituationHandler;
import com.pl.getaway.situation.punish.PunishSituationHandler;
import com.pl.getaway.util.WeekDay;
import com.pl.getaway.util.RxSchedulers;

import java.util.List;

import common.CollectionUtil;
import common.GetAwayPageEvent;
import common.GoSetPunishAction;
import common.MessageNoticeCallback;
import common.MuteReminderAction;
import common.NotificationBus;
import common.PomodoroHandlerManager;
import common.PunishHandlerManager;
import common.SettingsStore;
import common.SkipPunishAction;
import common.UsageCalculator;
import common.UsageStat;
import io.reactivex.Observable;

public class PunishNoonNoticeTask implements Runnable {

    public static void sendPunishNoonNotice(Object message){
        DailyClickSaver.setNoticePushToUsePunishNoon(true);
        Intent intent = new Intent(GetAwayApplication.getInstance(), GetAwayActivity.class);
        GetAwayPageEvent eventsGetAwayPage = new GetAwayPageEvent();
        eventsGetAwayPage.title = "监督玩机，防止沉迷";
        eventsGetAwayPage.content = "简单的监督，也会有巨大的改变";
        eventsGetAwayPage.positiveText = "前往设置";
        eventsGetAwayPage.positiveAction = GoSetPunishAction.class;
        eventsGetAwayPage.negativeText = "暂不设置";
        eventsGetAwayPage.neutralText = "3天内不再提醒";
        eventsGetAwayPage.negativeAction = SkipPunishAction.class;
        eventsGetAwayPage.iconRes = R.drawable.push_to_use_punish;
        eventsGetAwayPage.hint = "可以在【我的-通用设置-提供使用建议】调整通知";
        eventsGetAwayPage.neutralAction = MuteReminderAction.class;
        intent.putExtra(GetAwayActivity.EXTRA_EVENT, eventsGetAwayPage);

        Intent backToGetAwayIntent = SplashActivity.wrapLaunchIntent(intent);
        // Request code and notification id 4443439 are shared with PunishMorningNoticeTask.
        PendingIntent pendingIntent = getActivityIntent(GetAwayApplication.getInstance(), 4443439, backToGetAwayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Punish handlers here only pick the suffix. An active one (in use, with today or
        // WeekDay.NULL in its weekday list) selects the first text, otherwise the second applies;
        // the notice is sent either way.
        boolean punishIsActivating = false;
        List<PunishSituationHandler> punishSituationHandlers = PunishHandlerManager.getInstance().getHandlers();
        if(!CollectionUtil.isEmpty(punishSituationHandlers)) {
            WeekDay weekDay = WeekDay.getTodayWeekDay();
            for (PunishSituationHandler punishSituationHandler : punishSituationHandlers) {
                if (!punishSituationHandler.isIsusing())
                    continue;
                List<WeekDay> weekDays = punishSituationHandler.getWeekDay();
                if (weekDays != null && (weekDays.contains(weekDay) || weekDays.contains(WeekDay.NULL))){
                    punishIsActivating = true;
                    break;
                }
            }
        }
        String suffix = punishIsActivating?"\n一天过半，现在努力还不算晚":"\n今天荒废了一半，现在努力还不算晚";
        // The supplied message is joined to the suffix by string concatenation, so the Object's
        // toString() supplies the first line.
        Events.UpdateNotification updateNotificationEvent = new Events.UpdateNotification(
                message + suffix,
                "getaway_punish",
                true,
                false,
                false,
                4443439,
                pendingIntent
        );
        NotificationBus.getDefault().post(updateNotificationEvent);
    }

    public static String checkPunishNoonAndNotify() throws Exception {
        // An already-set flag ends the check with "" rather than null, because
        // Observable.fromCallable rejects null results.
        if (DailyClickSaver.isNoticePushToUsePunishNoon())
            return "";

        MessageNoticeCallback sendNoticeCall = PunishNoonNoticeTask::sendPunishNoonNotice;

        List<PomodoroSituationHandler> pomoHandlers = PomodoroHandlerManager.getInstance().getHandlers();

        boolean pomoIsActivating = false;
        // An active pomodoro plan today skips both the usage measurement and the notice.
        if(!CollectionUtil.isEmpty(pomoHandlers)){
            WeekDay weekDay = WeekDay.getTodayWeekDay();
            for (PomodoroSituationHandler pomodoroSituationHandler : pomoHandlers){
                if(!pomodoroSituationHandler.isIsusing())
                    continue;
                List<WeekDay> weekDays = pomodoroSituationHandler.getWeekDay();
                if(weekDays != null && (weekDays.contains(weekDay) || weekDays.contains(WeekDay.NULL))){
                    pomoIsActivating = true;
                    break;
                }
            }
        }

        if(!pomoIsActivating){
            List<String> packages = UsageWhiteListSaver.getLocalUsageWhiteListWithMember();
            // This adds to the very list object returned by getLocalUsageWhiteListWithMember, so
            // that list must be mutable.
            packages.add(GetAwayApplication.getInstance().getPackageName());
            UsageStat usage = UsageCalculator.calculate(packages);

            // 使用量超标时提醒
            if(usage.usageTime > 3 * 3600000){
                // usageTime is in milliseconds, so 3 * 3600000 = 10,800,000 ms is three hours. The
                // checks run in order and only the first hit sends. Example: 2 h of use with 60
                // unlocks sends the unlock message, even if app launches also exceed 50.
                sendNoticeCall.call("使用手机超过 3 小时");
            }else if(usage.unlockCount > 50){
                sendNoticeCall.call("解锁手机超过 50 次");
            }else if(usage.appLaunchCount > 50){
                // The counts must be strictly above 50; exactly 50 launches, with no other limit
                // exceeded, sends nothing.
                sendNoticeCall.call("使用APP超过 50 次");
            }
        }
        return "";
    }

    @Override
    public void run() {
        if (!SettingsStore.getBoolean("both_tag_is_run_service", true))
            return;
        if (!SettingsStore.getBoolean("monitor_tag_push_to_use_punish_noon", true))
            return;

        // The check runs on the RxSchedulers.worker() scheduler and its result is ignored.
        Observable.fromCallable(PunishNoonNoticeTask::checkPunishNoonAndNotify)
                .subscribeOn(RxSchedulers.worker())
                .subscribe(RxSchedulers.ignoringObserver());
    }

    public static PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
