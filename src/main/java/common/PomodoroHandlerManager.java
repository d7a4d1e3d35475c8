/*
 * Singleton HandlerManager for pomodoro tasks. It gives the base class the greenDAO DAO for
 * PomoHandlerSaver rows and a factory that wraps a saver in a PomodoroSituationHandler.
 */
package common;

import com.pl.getaway.db.situation.PomoHandlerSaver;
import com.pl.getaway.situation.pomodoro.PomodoroSituationHandler;

import org.greenrobot.greendao.AbstractDao;

public class PomodoroHandlerManager extends HandlerManager<PomoHandlerSaver, PomodoroSituationHandler> {
    private static final PomodoroHandlerManager sInstance = new PomodoroHandlerManager();

    public static PomodoroHandlerManager getInstance() {
        return sInstance;
    }

    @Override
    protected AbstractDao<PomoHandlerSaver, Long> dao() {
        // The DAO is taken from DbManager's session on each call and is not cached here.
        return DbManager.getDaoSession().getPomoHandlerSaverDao();
    }

    @Override
    protected PomodoroSituationHandler wrap(PomoHandlerSaver saver) {
        return new PomodoroSituationHandler(saver);
    }
}
