package com.pl.getaway.situation;

import com.pl.getaway.db.situation.HandlerSaver;
import com.pl.getaway.util.WeekDay;

import java.util.ArrayList;
import java.util.List;

/**
 * A task as the app runs it, over its stored record.
 */
public class SituationHandler<S extends HandlerSaver> {
    private final S handlerSaver;

    public SituationHandler(S handlerSaver) {
        this.handlerSaver = handlerSaver;
    }

    public S getHandlerSaver() {
        return handlerSaver;
    }

    public boolean isIsusing() {
        return handlerSaver.getIsUsing();
    }

    public void setIsUsing(boolean isUsing) {
        handlerSaver.setIsUsing(isUsing);
    }

    /**
     * The days the task runs on; null when the record has no day list.
     */
    public List<WeekDay> getWeekDay() {
        if (handlerSaver.getWeekDays() == null) {
            return null;
        }
        List<WeekDay> weekDays = new ArrayList<>();
        for (String day : handlerSaver.getWeekDays().split(",")) {
            if (!day.isEmpty()) {
                weekDays.add(WeekDay.valueOf(day));
            }
        }
        return weekDays;
    }

    @Override
    public String toString() {
        return handlerSaver.getName();
    }
}
