/*
 * Wraps one ORMLite SQLite helper for the local file wellebex.db. getDB borrows the helper from
 * OpenHelperManager, which counts its users, and close gives it back, so each getDB needs exactly
 * one close. getDao creates an entity's table on demand before it returns the DAO, which is why
 * the helper's own create and upgrade hooks are empty.
 */
package com.wellebex.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库（ORMLite），主键为 Long；表在第一次取 Dao 时建立
 */
public class DataBaseUtils {

    private final OpenHelper helper;

    private DataBaseUtils(OpenHelper helper) {
        this.helper = helper;
    }

    /** 与 close 成对调用 */
    public static DataBaseUtils getDB(Context context) {
        return new DataBaseUtils(OpenHelperManager.getHelper(context, OpenHelper.class));
    }

    public static void close(Context context) {
        OpenHelperManager.releaseHelper();
    }

    public <T> Dao<T, Long> getDao(Class<T> clazz) throws SQLException {
        // This check runs on every call, so a new entity class needs no separate schema step.
        TableUtils.createTableIfNotExists(helper.getConnectionSource(), clazz);
        return helper.getDao(clazz);
    }

    public static class OpenHelper extends OrmLiteSqliteOpenHelper {

        public OpenHelper(Context context) {
            super(context, "wellebex.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }
    }
}
