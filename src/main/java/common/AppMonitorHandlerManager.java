/*
 * Singleton HandlerManager for app-monitor tasks: it reads rows from the session's
 * AppMonitorHandlerSaverDao and wraps each row in an AppMonitorSituationHandler. Caching and
 * writing are left to the base class.
 */
package common;

import com.pl.getaway.db.situation.AppMonitorHandlerSaver;
import com.pl.getaway.situation.appmonitor.AppMonitorSituationHandler;

import org.greenrobot.greendao.AbstractDao;

public class AppMonitorHandlerManager extends HandlerManager<AppMonitorHandlerSaver, AppMonitorSituationHandler> {
    private static final AppMonitorHandlerManager sInstance = new AppMonitorHandlerManager();

    public static AppMonitorHandlerManager getInstance() {
        return sInstance;
    }

    @Override
    protected AbstractDao<AppMonitorHandlerSaver, Long> dao() {
        // The DAO is looked up on every call, so DbManager.init must have run first.
        return DbManager.getDaoSession().getAppMonitorHandlerSaverDao();
    }

    @Override
    protected AppMonitorSituationHandler wrap(AppMonitorHandlerSaver saver) {
        return new AppMonitorSituationHandler(saver);
    }
}
