package common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pl.getaway.db.DaoSession;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The greenDAO session over the app's one SQLite file, opened by GetAwayApplication.
 */
public class DbManager {
    private static DaoSession sDaoSession;

    public static void init(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "getaway.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DaoSession.createAllTables(new StandardDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Version 1 is the only schema.
            }
        };
        sDaoSession = new DaoSession(new StandardDatabase(helper.getWritableDatabase()), IdentityScopeType.Session);
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    /**
     * Drops the cached entities so that rows written elsewhere are read again.
     */
    public static void clearCache() {
        sDaoSession.clear();
    }
}
