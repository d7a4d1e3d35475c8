/*
 * Ties SituationHandler to SleepHandlerSaver records, giving those stored tasks their own wrapper
 * type with no added behaviour.
 */
package com.pl.getaway.situation.sleep;

import com.pl.getaway.db.situation.SleepHandlerSaver;
import com.pl.getaway.situation.SituationHandler;

public class SleepSituationHandler extends SituationHandler<SleepHandlerSaver> {

    public SleepSituationHandler(SleepHandlerSaver handlerSaver) {
        super(handlerSaver);
    }
}
