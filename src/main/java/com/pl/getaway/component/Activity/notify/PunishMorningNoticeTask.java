/*
 * Reminds the user in the morning to set up supervision when neither a pomodoro plan nor a punish
 * plan applies today. run() checks two settings and runs checkPunishMorningAndNotify on a
 * background scheduler. The check stops early if DailyClickSaver's morning flag is set. It then
 * looks for an active pomodoro handler and, only if there is none, for an active punish handler;
 * the notice is sent only when both searches fail. sendPunishMorningNotice sets that flag first
 * and posts a notification that opens GetAwayActivity, through SplashActivity, with a prompt page.
 */
package com.pl.getaway.component.Activity.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pl.getaway.component.Activity.getaway.GetAwayActivity;
import com.pl.getaway.component.Activity.welcome.SplashActivity;
import com.pl.getaway.component.GetAwayApplication;
import com.pl.getaway.db.dailyClick.DailyClickSaver;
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
import common.MuteReminderAction;
import common.NoticeCallback;
import common.NotificationBus;
import common.PomodoroHandlerManager;
import common.PunishHandlerManager;
import common.SettingsStore;
import common.SkipPunishAction;
import io.reactivex.Observable;

public class PunishMorningNoticeTask implements Runnable {
    public static void sendPunishMorningNotice(){
        // checkPunishMorningAndNotify tests this flag first, so later runs return early while it
        // stays set.
        DailyClickSaver.setNoticePushToUsePunishMorning(true);
        Intent intent = new Intent(GetAwayApplication.getInstance(), GetAwayActivity.class);
        GetAwayPageEvent eventsGetAwayPage = new GetAwayPageEvent();
        eventsGetAwayPage.title = "监督玩机，防止沉迷";
        eventsGetAwayPage.content = "自我管理，开启自律生活~";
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
        // 4443439 is also the notification id below. PunishNoonNoticeTask uses the same code and
        // id, and with FLAG_UPDATE_CURRENT a matching existing PendingIntent receives the newest
        // extras.
        PendingIntent pendingIntent = getActivityIntent(GetAwayApplication.getInstance(), 4443439, backToGetAwayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Events.UpdateNotification updateNotificationEvent = new Events.UpdateNotification(
                "快用监督玩机，不怕沉迷手机~",
                "getaway_punish",
                true,
                false,
                false,
                4443439,
                pendingIntent
        );
        NotificationBus.getDefault().post(updateNotificationEvent);
    }

    public static String checkPunishMorningAndNotify() throws Exception {
        // An already-set flag ends the check with "" rather than null, because
        // Observable.fromCallable rejects null results.
        if (DailyClickSaver.isNoticePushToUsePunishMorning())
            return "";
        NoticeCallback sendNoticeCall = PunishMorningNoticeTask::sendPunishMorningNotice;

        List<PomodoroSituationHandler> pomoHandlers = PomodoroHandlerManager.getInstance().getHandlers();

        boolean pomoIsActivating = false;
        // An empty handler list simply leaves pomoIsActivating false.
        if(!CollectionUtil.isEmpty(pomoHandlers)){
            WeekDay weekDay = WeekDay.getTodayWeekDay();
            // A handler is active when it is in use and its weekday list holds today or
            // WeekDay.NULL; the first match ends the scan.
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

        // An active pomodoro plan alone suppresses the notice, so punish handlers are read only
        // when none is active. Example: on a Friday with no pomodoro plan for Friday and one
        // in-use punish handler listing [Fri], punishIsActivating becomes true and nothing is
        // sent.
        if(!pomoIsActivating){
            List<PunishSituationHandler> punishSituationHandlers = PunishHandlerManager.getInstance().getHandlers();
            boolean punishIsActivating = false;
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
            if(!punishIsActivating){
                sendNoticeCall.call();
            }
        }

        return "";
    }

    @Override
    public void run() {
        if (!SettingsStore.getBoolean("both_tag_is_run_service", true))
            return;
        if (!SettingsStore.getBoolean("monitor_tag_push_to_use_punish_morning", true))
            return;

        // The work moves to the RxSchedulers.worker() scheduler, and the ignoring observer drops
        // the "" result.
        Observable.fromCallable(PunishMorningNoticeTask::checkPunishMorningAndNotify)
                .subscribeOn(RxSchedulers.worker())
                .subscribe(RxSchedulers.ignoringObserver());
    }

    public static PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

}
