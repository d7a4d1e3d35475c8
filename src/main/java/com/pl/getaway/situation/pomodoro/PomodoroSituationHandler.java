/*
 * Ties SituationHandler to PomoHandlerSaver records, giving those stored tasks their own wrapper
 * type with no added behaviour.
 */
package com.pl.getaway.situation.pomodoro;

import com.pl.getaway.db.situation.PomoHandlerSaver;
import com.pl.getaway.situation.SituationHandler;

public class PomodoroSituationHandler extends SituationHandler<PomoHandlerSaver> {

    public PomodoroSituationHandler(PomoHandlerSaver handlerSaver) {
        super(handlerSaver);
    }
}
