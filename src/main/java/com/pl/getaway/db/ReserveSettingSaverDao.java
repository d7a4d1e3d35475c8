/*
 * Maps ReserveSettingSaver entities to RESERVE_SETTING_SAVER rows for greenDAO, with ten columns
 * in one fixed order. That order is shared by createTable, Properties, bindValues and both
 * readEntity methods. The key, the three strings and DB_ID may be NULL, while TO_STATE, MILLIS,
 * SILENT, FORBIDDEN_EDIT and AUTO_DELETE are NOT NULL and map to primitives. Queries go through
 * DbQueryBuilder rather than greenDAO's own builder.
 */
package com.pl.getaway.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pl.getaway.db.setting.ReserveSettingSaver;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import common.DbQueryBuilder;

/**
 * DAO for table "RESERVE_SETTING_SAVER". The columns follow ReserveSettingSaver's all-fields
 * constructor.
 */
public class ReserveSettingSaverDao extends AbstractDao<ReserveSettingSaver, Long> {

    public static final String TABLENAME = "RESERVE_SETTING_SAVER";

    /**
     * Ordinals 0 to 9 are column positions. A new column needs its ordinal, the CREATE statement,
     * the bind index and both readEntity methods changed together.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property SpKey = new Property(2, String.class, "spKey", false, "SP_KEY");
        public final static Property DbClass = new Property(3, String.class, "dbClass", false, "DB_CLASS");
        public final static Property DbId = new Property(4, Long.class, "dbId", false, "DB_ID");
        public final static Property ToState = new Property(5, boolean.class, "toState", false, "TO_STATE");
        public final static Property Millis = new Property(6, long.class, "millis", false, "MILLIS");
        public final static Property Silent = new Property(7, boolean.class, "silent", false, "SILENT");
        public final static Property ForbiddenEdit = new Property(8, boolean.class, "forbiddenEdit", false, "FORBIDDEN_EDIT");
        public final static Property AutoDelete = new Property(9, boolean.class, "autoDelete", false, "AUTO_DELETE");
    }

    public ReserveSettingSaverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db) {
        // IF NOT EXISTS makes repeated calls harmless. DB_ID is a plain INTEGER that may be NULL,
        // while MILLIS must be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"RESERVE_SETTING_SAVER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE\" TEXT," +
                "\"SP_KEY\" TEXT," +
                "\"DB_CLASS\" TEXT," +
                "\"DB_ID\" INTEGER," +
                "\"TO_STATE\" INTEGER NOT NULL ," +
                "\"MILLIS\" INTEGER NOT NULL ," +
                "\"SILENT\" INTEGER NOT NULL ," +
                "\"FORBIDDEN_EDIT\" INTEGER NOT NULL ," +
                "\"AUTO_DELETE\" INTEGER NOT NULL );");
    }

    @Override
    public DbQueryBuilder<ReserveSettingSaver> queryBuilder() {
        return new DbQueryBuilder<>(this);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReserveSettingSaver entity) {
        // Statements are reused between entities, so bindings are cleared first. Without this, a
        // null type, spKey, dbClass or dbId would inherit the previous row's value instead of
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String spKey = entity.getSpKey();
        if (spKey != null) {
            stmt.bindString(3, spKey);
        }
        String dbClass = entity.getDbClass();
        if (dbClass != null) {
            stmt.bindString(4, dbClass);
        }
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(5, dbId);
        }
        // Booleans are stored as 1 or 0, and millis is bound as is. For example, toState true,
        // millis 5000 and silent false bind 6 to 1, 7 to 5000 and 8 to 0.
        stmt.bindLong(6, entity.getToState() ? 1L : 0L);
        stmt.bindLong(7, entity.getMillis());
        stmt.bindLong(8, entity.getSilent() ? 1L : 0L);
        stmt.bindLong(9, entity.getForbiddenEdit() ? 1L : 0L);
        stmt.bindLong(10, entity.getAutoDelete() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReserveSettingSaver entity) {
        // Adapts the platform statement so both overloads share the binding code above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which may start at any offset in the
        // cursor.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ReserveSettingSaver readEntity(Cursor cursor, int offset) {
        // Builds the entity in one call through the all-fields constructor, so the argument order
        // must match offsets 0 to 9. Three String arguments and several boolean ones sit side by
        // side, so a swapped pair would still compile.
        return new ReserveSettingSaver(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.getShort(offset + 5) != 0,
                cursor.getLong(offset + 6),
                cursor.getShort(offset + 7) != 0,
                cursor.getShort(offset + 8) != 0,
                cursor.getShort(offset + 9) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, ReserveSettingSaver entity, int offset) {
        // Refreshes an existing instance column by column, and must read the same offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDbClass(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDbId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setToState(cursor.getShort(offset + 5) != 0);
        entity.setMillis(cursor.getLong(offset + 6));
        entity.setSilent(cursor.getShort(offset + 7) != 0);
        entity.setForbiddenEdit(cursor.getShort(offset + 8) != 0);
        entity.setAutoDelete(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ReserveSettingSaver entity, long rowId) {
        // The SQLite row id becomes the entity id, so an entity inserted with a null id holds its
        // new key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReserveSettingSaver entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ReserveSettingSaver entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
