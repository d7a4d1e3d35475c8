/*
 * Ties SituationHandler to AppMonitorHandlerSaver records, so AppMonitorHandlerManager can wrap
 * each loaded row in this type.
 */
package com.pl.getaway.situation.appmonitor;

import com.pl.getaway.db.situation.AppMonitorHandlerSaver;
import com.pl.getaway.situation.SituationHandler;

public class AppMonitorSituationHandler extends SituationHandler<AppMonitorHandlerSaver> {

    public AppMonitorSituationHandler(AppMonitorHandlerSaver handlerSaver) {
        super(handlerSaver);
    }
}
