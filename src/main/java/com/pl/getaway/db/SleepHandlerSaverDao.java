/*
 * Maps SleepHandlerSaver records to the SLEEP_HANDLER_SAVER table through the shared
 * HandlerSaverDao base, giving it the table name, the column layout and a way to create an empty
 * entity.
 */
package com.pl.getaway.db;

import com.pl.getaway.db.situation.SleepHandlerSaver;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_HANDLER_SAVER".
 */
public class SleepHandlerSaverDao extends HandlerSaverDao<SleepHandlerSaver> {

    public static final String TABLENAME = "SLEEP_HANDLER_SAVER";

    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * only Id is the key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IsUsing = new Property(2, boolean.class, "isUsing", false, "IS_USING");
        public final static Property WeekDays = new Property(3, String.class, "weekDays", false, "WEEK_DAYS");
    }

    public SleepHandlerSaverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected SleepHandlerSaver newEntity() {
        // Returns a new SleepHandlerSaver each time, typed for this table.
        return new SleepHandlerSaver();
    }
}
