/*
 * Shared greenDAO mapping for every HandlerSaver subtype. It defines one table shape, built by
 * createTable under the subclass's table name, and final bind, read and key methods that use
 * positions 1 to 4 in column order. A subclass supplies only its table name, its Properties and
 * newEntity. readEntity calls newEntity to get an empty instance before filling it.
 */
package com.pl.getaway.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pl.getaway.db.situation.HandlerSaver;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The columns shared by the task tables: _id, NAME, IS_USING, WEEK_DAYS, in this order. Each
 * subclass names its table and its Properties.
 */
public abstract class HandlerSaverDao<T extends HandlerSaver> extends AbstractDao<T, Long> {

    public HandlerSaverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Must return a new, empty instance on each call, since readEntity fills it and hands it back.
     */
    protected abstract T newEntity();

    public static void createTable(Database db, String tablename) {
        // Each task table gets the same four columns under the given name. IF NOT EXISTS leaves an
        // existing table as it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + tablename + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"IS_USING\" INTEGER NOT NULL ," +
                "\"WEEK_DAYS\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIsUsing() ? 1L : 0L);
        String weekDays = entity.getWeekDays();
        if (weekDays != null) {
            stmt.bindString(4, weekDays);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // IS_USING is stored as 1 or 0, and any non-zero value reads back as true.
        entity.setIsUsing(cursor.getShort(offset + 2) != 0);
        entity.setWeekDays(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // The SQLite row id becomes the entity's id, so an entity inserted without one holds its
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(T entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
