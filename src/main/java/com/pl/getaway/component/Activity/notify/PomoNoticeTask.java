/*
 * Reminds the user to set up a pomodoro plan when no pomodoro plan applies today. run() checks two
 * settings, then runs checkPomoAndNotify on a background scheduler. That check stops early on an
 * AlarmScheduler skip or an already-set DailyClickSaver flag, then scans the pomodoro handlers and
 * calls sendPomoNotice only if none is active today. sendPomoNotice sets that flag before posting
 * a notification that opens GetAwayActivity, through SplashActivity, with a three-button prompt
 * page.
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
import com.pl.getaway.util.WeekDay;
import com.pl.getaway.util.RxSchedulers;

import java.util.List;

import common.AlarmScheduler;
import common.CollectionUtil;
import common.GetAwayPageEvent;
import common.GoSetPomoAction;
import common.MuteReminderAction;
import common.NoticeCallback;
import common.NotificationBus;
import common.PomodoroHandlerManager;
import common.SettingsStore;
import common.SkipPomoAction;
import io.reactivex.Observable;

public class PomoNoticeTask implements Runnable {
    public static void sendPomoNotice(){
        // Setting the flag before posting makes later checkPomoAndNotify runs return early while
        // it stays set.
        DailyClickSaver.setNoticePushToUsePomo(true);
        Intent intent = new Intent(GetAwayApplication.getInstance(), GetAwayActivity.class);
        GetAwayPageEvent eventsGetAwayPage = new GetAwayPageEvent();
        eventsGetAwayPage.title = "来制定今天的计划吧";
        eventsGetAwayPage.content = "最简单的计划也胜过没有计划~";
        eventsGetAwayPage.positiveText = "前往设置";
        eventsGetAwayPage.positiveAction = GoSetPomoAction.class;
        eventsGetAwayPage.negativeText = "暂不设置";
        eventsGetAwayPage.neutralText = "3天内不再提醒";
        eventsGetAwayPage.negativeAction = SkipPomoAction.class;
        eventsGetAwayPage.iconRes = R.drawable.push_to_use_pomo;
        eventsGetAwayPage.hint = "可以在【我的-通用设置-提供使用建议】调整通知";
        eventsGetAwayPage.neutralAction = MuteReminderAction.class;
        intent.putExtra(GetAwayActivity.EXTRA_EVENT, eventsGetAwayPage);

        Intent backToGetAwayIntent = SplashActivity.wrapLaunchIntent(intent);
        // 4443440 serves as both request code and notification id, and matches the pomodoro alarm
        // code in ReminderNotifier.scheduleNotices; FLAG_UPDATE_CURRENT puts the newest extras
        // into an existing matching PendingIntent.
        PendingIntent pendingIntent = getActivityIntent(GetAwayApplication.getInstance(), 4443440, backToGetAwayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Events.UpdateNotification updateNotificationEvent = new Events.UpdateNotification(
                "今天准备怎么过？我们来帮你做好规划~",
                "getaway_pomo",
                true,
                false,
                false,
                4443440,
                pendingIntent
        );
        NotificationBus.getDefault().post(updateNotificationEvent);
    }

    public static String checkPomoAndNotify() throws Exception {
        if(AlarmScheduler.shouldSkipPomoReminder()){
            // Returns "" rather than null, because Observable.fromCallable in run() rejects a null
            // result.
            return "";
        }

        if (DailyClickSaver.isNoticePushToUsePomo())
            return "";

        NoticeCallback sendNoticeCall = PomoNoticeTask::sendPomoNotice;
        List<PomodoroSituationHandler> pomoHandlers = PomodoroHandlerManager.getInstance().getHandlers();

        // No pomodoro handlers at all counts as no plan, so the notice goes out at once.
        if(CollectionUtil.isEmpty(pomoHandlers)){
            sendNoticeCall.call();
            return "";
        }

        boolean pomoIsActivating = false;
        WeekDay weekDay = WeekDay.getTodayWeekDay();
        // A handler is active today only if it is in use and its weekday list holds today or
        // WeekDay.NULL; a null list never matches. Example: a single in-use handler with [Mon,
        // Wed] on a Tuesday is not active, so the notice is sent.
        for (PomodoroSituationHandler pomodoroSituationHandler : pomoHandlers){
            if(!pomodoroSituationHandler.isIsusing())
                continue;
            List<WeekDay> weekDays = pomodoroSituationHandler.getWeekDay();
            if(weekDays != null && (weekDays.contains(weekDay) || weekDays.contains(WeekDay.NULL))){
                pomoIsActivating = true;
                break;
            }
        }
        if(!pomoIsActivating){
            sendNoticeCall.call();
        }
        return "";
    }


    @Override
    public void run() {
        // Both settings default to true, so the check runs unless one of them has been switched
        // off.
        if (!SettingsStore.getBoolean("both_tag_is_run_service", true))
            return;
        if (!SettingsStore.getBoolean("monitor_tag_push_to_use_pomo", true))
            return;

        Observable.fromCallable(PomoNoticeTask::checkPomoAndNotify)
                .subscribeOn(RxSchedulers.worker())
                .subscribe(RxSchedulers.ignoringObserver());
    }

    public static PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
