/*
 * Singleton HandlerManager for sleep tasks. It gives the base class the greenDAO DAO for
 * SleepHandlerSaver rows and a factory that wraps a saver in a SleepSituationHandler.
 */
package common;

import com.pl.getaway.db.situation.SleepHandlerSaver;
import com.pl.getaway.situation.sleep.SleepSituationHandler;

import org.greenrobot.greendao.AbstractDao;

public class SleepHandlerManager extends HandlerManager<SleepHandlerSaver, SleepSituationHandler> {
    private static final SleepHandlerManager sInstance = new SleepHandlerManager();

    public static SleepHandlerManager getInstance() {
        return sInstance;
    }

    @Override
    protected AbstractDao<SleepHandlerSaver, Long> dao() {
        // The DAO is taken from DbManager's session on each call and is not cached.
        return DbManager.getDaoSession().getSleepHandlerSaverDao();
    }

    @Override
    protected SleepSituationHandler wrap(SleepHandlerSaver saver) {
        return new SleepSituationHandler(saver);
    }
}
