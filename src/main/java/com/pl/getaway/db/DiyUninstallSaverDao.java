/*
 * Maps DiyUninstallSaver entities to DIY_UNINSTALL_SAVER rows for greenDAO. Column positions
 * follow one fixed order across createTable, Properties, bindValues and readEntity: id, name,
 * package name and three boolean flags. The flags are stored as INTEGER 1 or 0 and read back as
 * non-zero. A null id on insert lets SQLite assign one, which updateKeyAfterInsert copies back
 * into the entity.
 */
package com.pl.getaway.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pl.getaway.db.setting.DiyUninstallSaver;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DIY_UNINSTALL_SAVER".
 */
public class DiyUninstallSaverDao extends AbstractDao<DiyUninstallSaver, Long> {

    public static final String TABLENAME = "DIY_UNINSTALL_SAVER";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property IsUse = new Property(3, boolean.class, "isUse", false, "IS_USE");
        public final static Property IsUseInPunish = new Property(4, boolean.class, "isUseInPunish", false, "IS_USE_IN_PUNISH");
        public final static Property IsUseInMonitor = new Property(5, boolean.class, "isUseInMonitor", false, "IS_USE_IN_MONITOR");
    }

    public DiyUninstallSaverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db) {
        // IF NOT EXISTS makes the call harmless on an existing table. The three flag columns are
        // NOT NULL, matching the primitive booleans bound below.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"DIY_UNINSTALL_SAVER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"PACKAGE_NAME\" TEXT," +
                "\"IS_USE\" INTEGER NOT NULL ," +
                "\"IS_USE_IN_PUNISH\" INTEGER NOT NULL ," +
                "\"IS_USE_IN_MONITOR\" INTEGER NOT NULL );");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiyUninstallSaver entity) {
        // Statements are reused, so bindings are cleared first. Otherwise a null name or package
        // name would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
        // Bind indices are one-based and follow column order. For example, an entity with name
        // "x", no package name and isUse true binds 2 to "x", leaves 3 NULL and binds 4 to 1.
        stmt.bindLong(4, entity.getIsUse() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsUseInPunish() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsUseInMonitor() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiyUninstallSaver entity) {
        // Wraps the platform statement so both overloads share the binding code above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor. The key is the first
        // of those columns.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DiyUninstallSaver readEntity(Cursor cursor, int offset) {
        DiyUninstallSaver entity = new DiyUninstallSaver();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiyUninstallSaver entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any non-zero stored value reads back as true.
        entity.setIsUse(cursor.getShort(offset + 3) != 0);
        entity.setIsUseInPunish(cursor.getShort(offset + 4) != 0);
        entity.setIsUseInMonitor(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DiyUninstallSaver entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiyUninstallSaver entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DiyUninstallSaver entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because readEntity can write every column into an existing instance.
        return true;
    }
}
