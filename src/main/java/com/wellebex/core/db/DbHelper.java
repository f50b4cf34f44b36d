/*
 * Runs query-by-example against the local database: the non-default fields of a sample object
 * become equality conditions joined with AND. It borrows the same ORMLite helper as DataBaseUtils
 * and returns it in finally.
 */
package com.wellebex.core.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.wellebex.core.app.Ioc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地库（DataBaseUtils 的库）的按样例查询
 */
public class DbHelper {

    /**
     * clazz 的行中各字段等于 where 的非默认值字段者；table 为空时用 clazz 自己的表，orderBy 为升序排序列（可空）。
     * 出错时为空表
     */
    public static <T> List<T> query(String table, Class<T> clazz, String orderBy, T where) {
        Context context = Ioc.getIoc().getApplication();
        ConnectionSource source = OpenHelperManager.getHelper(context, DataBaseUtils.OpenHelper.class)
                .getConnectionSource();
        try {
            // Building the config from the class lets the table name be swapped, so one entity
            // class can read several tables.
            DatabaseTableConfig<T> config = DatabaseTableConfig.fromClass(source, clazz);
            if (table != null) {
                config.setTableName(table);
            }
            TableUtils.createTableIfNotExists(source, config);
            Dao<T, ?> dao = DaoManager.createDao(source, config);
            QueryBuilder<T, ?> builder = dao.queryBuilder();
            Where<T, ?> condition = builder.where();
            int count = 0;
            for (FieldType field : config.getFieldTypes(source.getDatabaseType())) {
                // A field left at its default, such as null or 0, adds no condition. For example,
                // a sample with name "a" and age 0 filters on name only.
                Object value = where == null ? null : field.getFieldValueIfNotDefault(where);
                if (value != null) {
                    condition.eq(field.getColumnName(), value);
                    count++;
                }
            }
            // and(count) merges the last count clauses into one AND. A single clause needs no
            // merge, and with no clauses the empty where is removed, so every row is returned.
            if (count > 1) {
                condition.and(count);
            } else if (count == 0) {
                builder.setWhere(null);
            }
            if (orderBy != null) {
                builder.orderBy(orderBy, true);
            }
            return builder.query();
        } catch (SQLException e) {
            return new ArrayList<T>();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}
