/*
 * Singleton HandlerManager for punish tasks. It gives the base class the greenDAO DAO for
 * PunishHandlerSaver rows and a factory that wraps a saver in a PunishSituationHandler.
 */
package common;

import com.pl.getaway.db.situation.PunishHandlerSaver;
import com.pl.getaway.situation.punish.PunishSituationHandler;

import org.greenrobot.greendao.AbstractDao;

public class PunishHandlerManager extends HandlerManager<PunishHandlerSaver, PunishSituationHandler> {
    private static final PunishHandlerManager sInstance = new PunishHandlerManager();

    public static PunishHandlerManager getInstance() {
        return sInstance;
    }

    @Override
    protected AbstractDao<PunishHandlerSaver, Long> dao() {
        // The DAO is taken from DbManager's session on each call and is not cached here.
        return DbManager.getDaoSession().getPunishHandlerSaverDao();
    }

    @Override
    protected PunishSituationHandler wrap(PunishHandlerSaver saver) {
        return new PunishSituationHandler(saver);
    }
}
