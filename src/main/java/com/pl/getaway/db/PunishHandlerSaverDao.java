/*
 * Binds PunishHandlerSaver rows to PUNISH_HANDLER_SAVER through the shared HandlerSaverDao
 * mapping. Only the table name, the Properties in the shared column order and the entity factory
 * live here.
 */
package com.pl.getaway.db;

import com.pl.getaway.db.situation.PunishHandlerSaver;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUNISH_HANDLER_SAVER".
 */
public class PunishHandlerSaverDao extends HandlerSaverDao<PunishHandlerSaver> {

    /**
     * DaoSession.createAllTables also passes this name to HandlerSaverDao.createTable.
     */
    public static final String TABLENAME = "PUNISH_HANDLER_SAVER";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IsUsing = new Property(2, boolean.class, "isUsing", false, "IS_USING");
        public final static Property WeekDays = new Property(3, String.class, "weekDays", false, "WEEK_DAYS");
    }

    public PunishHandlerSaverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected PunishHandlerSaver newEntity() {
        // Returns a fresh instance each time, because readEntity fills the object it gets and
        // returns it.
        return new PunishHandlerSaver();
    }
}
