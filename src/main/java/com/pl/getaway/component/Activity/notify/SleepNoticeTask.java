/*
 * Reminds the user to set up an early-sleep plan when no sleep plan applies today. run() checks
 * two settings and runs checkSleepAndNotify on a background scheduler. The check stops if
 * DailyClickSaver's sleep flag is set, sends at once when there are no sleep handlers, and
 * otherwise sends only if none is active today. sendSleepNotice sets that flag first and posts a
 * notification that opens GetAwayActivity, through SplashActivity, with a three-button prompt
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
import com.pl.getaway.situation.sleep.SleepSituationHandler;
import com.pl.getaway.util.WeekDay;
import com.pl.getaway.util.RxSchedulers;

import java.util.List;

import common.CollectionUtil;
import common.GetAwayPageEvent;
import common.GoSetSleepAction;
import common.MuteReminderAction;
import common.NoticeCallback;
import common.NotificationBus;
import common.SettingsStore;
import common.SkipSleepAction;
import common.SleepHandlerManager;
import io.reactivex.Observable;

public class SleepNoticeTask implements Runnable {

    public static void sendSleepNotice(){
        // Setting the flag before posting makes later checks return early while it stays set.
        DailyClickSaver.setNoticePushToUseSleep(true);
        Intent intent = new Intent(GetAwayApplication.getInstance(), GetAwayActivity.class);
        GetAwayPageEvent eventsGetAwayPage = new GetAwayPageEvent();
        eventsGetAwayPage.title = "早睡早起，精神棒棒";
        eventsGetAwayPage.content = "去设置今天的早睡时间吧~";
        eventsGetAwayPage.positiveText = "前往设置";
        eventsGetAwayPage.positiveAction = GoSetSleepAction.class;
        eventsGetAwayPage.negativeText = "暂不设置";
        eventsGetAwayPage.neutralText = "3天内不再提醒";
        eventsGetAwayPage.negativeAction = SkipSleepAction.class;
        eventsGetAwayPage.iconRes = R.drawable.push_to_use_sleep;
        eventsGetAwayPage.hint = "可以在【我的-通用设置-提供使用建议】调整通知";
        eventsGetAwayPage.neutralAction = MuteReminderAction.class;
        intent.putExtra(GetAwayActivity.EXTRA_EVENT, eventsGetAwayPage);

        Intent backToGetAwayIntent = SplashActivity.wrapLaunchIntent(intent);
        // 4443438 is both request code and notification id, matching the sleep alarm code in
        // ReminderNotifier.scheduleNotices; FLAG_UPDATE_CURRENT puts the newest extras into an
        // existing matching PendingIntent.
        PendingIntent pendingIntent = getActivityIntent(GetAwayApplication.getInstance(), 4443438, backToGetAwayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Events.UpdateNotification updateNotificationEvent = new Events.UpdateNotification(
                "不早点睡吗？明天才能元气满满哦~",
                "getaway_sleep",
                true,
                false,
                false,
                4443438,
                pendingIntent
        );
        NotificationBus.getDefault().post(updateNotificationEvent);
    }

    public static String checkSleepAndNotify() throws Exception {
        // An already-set flag ends the check with "" rather than null, because
        // Observable.fromCallable rejects null results.
        if (DailyClickSaver.isNoticePushToUseSleep())
            return "";
        NoticeCallback sendNoticeCall = SleepNoticeTask::sendSleepNotice;
        List<SleepSituationHandler> sleepSituationHandlers = SleepHandlerManager.getInstance().getHandlers();
        // No sleep handlers at all counts as no plan, so the notice is sent immediately.
        if(CollectionUtil.isEmpty(sleepSituationHandlers)){
            sendNoticeCall.call();
            return "";
        }
        boolean sleepIsActivating = false;
        WeekDay weekDay = WeekDay.getTodayWeekDay();
        // Active today means the handler is in use and today or WeekDay.NULL is in its weekday
        // list; a null list never matches. Example: on a Sunday, an in-use handler listing [NULL]
        // counts and suppresses the notice.
        for (SleepSituationHandler sleepSituationHandler : sleepSituationHandlers){
            if(!sleepSituationHandler.isIsusing())
                continue;
            List<WeekDay> weekDays = sleepSituationHandler.getWeekDay();
            if(weekDays != null && (weekDays.contains(weekDay) || weekDays.contains(WeekDay.NULL))){
                sleepIsActivating = true;
                break;
            }
        }
        if(!sleepIsActivating){
            sendNoticeCall.call();
        }

        return "";
    }

    @Override
    public void run() {
        if (!SettingsStore.getBoolean("both_tag_is_run_service", true))
            return;
        if (!SettingsStore.getBoolean("monitor_tag_push_to_use_sleep", true))
            return;
        // The check runs on the RxSchedulers.worker() scheduler and its "" result is dropped.
        Observable.fromCallable(SleepNoticeTask::checkSleepAndNotify)
                .subscribeOn(RxSchedulers.worker())
                .subscribe(RxSchedulers.ignoringObserver());
    }

    public static PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
