/*
 * Ties SituationHandler to PunishHandlerSaver records, giving those stored tasks their own wrapper
 * type with no added behaviour.
 */
package com.pl.getaway.situation.punish;

import com.pl.getaway.db.situation.PunishHandlerSaver;
import com.pl.getaway.situation.SituationHandler;

public class PunishSituationHandler extends SituationHandler<PunishHandlerSaver> {

    public PunishSituationHandler(PunishHandlerSaver handlerSaver) {
        super(handlerSaver);
    }
}
