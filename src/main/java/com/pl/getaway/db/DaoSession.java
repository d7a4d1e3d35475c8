/*
 * Holds one DAO for each entity type over a single database. The constructor gives each DAO its
 * own DaoConfig with the requested identity scope and registers it under its entity class.
 * createAllTables is static and only issues CREATE TABLE statements, so it can run on a fresh
 * database before any session exists.
 */
package com.pl.getaway.db;

import com.pl.getaway.db.setting.DiyUninstallSaver;
import com.pl.getaway.db.setting.ReserveSettingSaver;
import com.pl.getaway.db.situation.AppMonitorHandlerSaver;
import com.pl.getaway.db.situation.PomoHandlerSaver;
import com.pl.getaway.db.situation.PunishHandlerSaver;
import com.pl.getaway.db.situation.SleepHandlerSaver;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final ReserveSettingSaverDao reserveSettingSaverDao;
    private final PomoHandlerSaverDao pomoHandlerSaverDao;
    private final PunishHandlerSaverDao punishHandlerSaverDao;
    private final SleepHandlerSaverDao sleepHandlerSaverDao;
    private final AppMonitorHandlerSaverDao appMonitorHandlerSaverDao;
    private final DiyUninstallSaverDao diyUninstallSaverDao;

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);
        reserveSettingSaverDao = new ReserveSettingSaverDao(config(db, ReserveSettingSaverDao.class, type), this);
        pomoHandlerSaverDao = new PomoHandlerSaverDao(config(db, PomoHandlerSaverDao.class, type), this);
        punishHandlerSaverDao = new PunishHandlerSaverDao(config(db, PunishHandlerSaverDao.class, type), this);
        sleepHandlerSaverDao = new SleepHandlerSaverDao(config(db, SleepHandlerSaverDao.class, type), this);
        appMonitorHandlerSaverDao = new AppMonitorHandlerSaverDao(config(db, AppMonitorHandlerSaverDao.class, type), this);
        diyUninstallSaverDao = new DiyUninstallSaverDao(config(db, DiyUninstallSaverDao.class, type), this);

        // Registration maps each entity class to its DAO. Without it, session calls made by entity
        // class, and the loop in clear, would not find that DAO.
        registerDao(ReserveSettingSaver.class, reserveSettingSaverDao);
        registerDao(PomoHandlerSaver.class, pomoHandlerSaverDao);
        registerDao(PunishHandlerSaver.class, punishHandlerSaverDao);
        registerDao(SleepHandlerSaver.class, sleepHandlerSaverDao);
        registerDao(AppMonitorHandlerSaver.class, appMonitorHandlerSaverDao);
        registerDao(DiyUninstallSaver.class, diyUninstallSaverDao);
    }

    /**
     * initIdentityScope sets whether loaded entities are cached by key. IdentityScopeType.Session
     * keeps one instance per id for the session, while None builds a fresh object on each read.
     */
    private static DaoConfig config(Database db, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig daoConfig = new DaoConfig(db, daoClass);
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    /**
     * Every statement uses CREATE TABLE IF NOT EXISTS, so running this on an existing database
     * leaves tables and data as they are. The four task tables share one column layout and differ
     * only by name.
     */
    public static void createAllTables(Database db) {
        ReserveSettingSaverDao.createTable(db);
        HandlerSaverDao.createTable(db, PomoHandlerSaverDao.TABLENAME);
        HandlerSaverDao.createTable(db, PunishHandlerSaverDao.TABLENAME);
        HandlerSaverDao.createTable(db, SleepHandlerSaverDao.TABLENAME);
        HandlerSaverDao.createTable(db, AppMonitorHandlerSaverDao.TABLENAME);
        DiyUninstallSaverDao.createTable(db);
    }

    /**
     * Forgets the cached entities, so the next reads come from the database.
     */
    public void clear() {
        // detachAll empties each DAO's identity scope, while rows in the database stay untouched.
        for (AbstractDao<?, ?> dao : getAllDaos()) {
            dao.detachAll();
        }
    }

    /**
     * Each getter returns the DAO built in the constructor, the same instance for the whole life
     * of the session.
     */
    public ReserveSettingSaverDao getReserveSettingSaverDao() {
        return reserveSettingSaverDao;
    }

    public PomoHandlerSaverDao getPomoHandlerSaverDao() {
        return pomoHandlerSaverDao;
    }

    public PunishHandlerSaverDao getPunishHandlerSaverDao() {
        return punishHandlerSaverDao;
    }

    public SleepHandlerSaverDao getSleepHandlerSaverDao() {
        return sleepHandlerSaverDao;
    }

    public AppMonitorHandlerSaverDao getAppMonitorHandlerSaverDao() {
        return appMonitorHandlerSaverDao;
    }

    public DiyUninstallSaverDao getDiyUninstallSaverDao() {
        return diyUninstallSaverDao;
    }
}
