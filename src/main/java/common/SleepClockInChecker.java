/*
 * Records the daily early-sleep clock-in. If today is already recorded it returns at once.
 * Otherwise it scans SleepHandlerManager's handlers for the first in-use one whose week days
 * include today or WeekDay.NULL, sets the flag and, when asked, posts a notification event on
 * NotificationBus.
 */
package common;

import com.pl.getaway.db.dailyClick.DailyClickSaver;
import com.pl.getaway.eventbus.Events;
import com.pl.getaway.situation.sleep.SleepSituationHandler;
import com.pl.getaway.util.WeekDay;

import java.util.List;

/**
 * 早睡打卡
 */
public class SleepClockInChecker {
    private static final SleepClockInChecker sInstance = new SleepClockInChecker();

    public static SleepClockInChecker getInstance() {
        return sInstance;
    }

    /**
     * Records today's clock-in once, when an in-use sleep task covers today (WeekDay.NULL: any
     * day); with notify, tells the user by a notification.
     */
    public void check(boolean notify) {
        // This guard makes every later call on the same day silent, so at most one notification is
        // posted per day.
        if (DailyClickSaver.isSleepClockIn()) {
            return;
        }
        WeekDay weekDay = WeekDay.getTodayWeekDay();
        for (SleepSituationHandler sleepSituationHandler : SleepHandlerManager.getInstance().getHandlers()) {
            List<WeekDay> weekDays = sleepSituationHandler.getWeekDay();
            // A null week-day list never matches.
            if (sleepSituationHandler.isIsusing() && weekDays != null
                    && (weekDays.contains(weekDay) || weekDays.contains(WeekDay.NULL))) {
                DailyClickSaver.setSleepClockIn(true);
                if (notify) {
                    NotificationBus.getDefault().post(new Events.UpdateNotification(
                            "睡眠计划-【" + sleepSituationHandler + "】今日早睡打卡成功",
                            "getaway_sleep", true, false, false, 4443433, null));
                }
                // Stops at the first match, and the notification names that task through its
                // toString.
                return;
            }
        }
    }
}
