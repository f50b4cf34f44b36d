/*
 * ORMLite entity for the gravida_week table, with id as the primary key column named by COLUMN_ID
 * and json holding the cached text. Only id has a setter, so the key is written but never read
 * back through this class.
 */
package com.wellebex.gravida.v1.entity.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地缓存的一次产检详情（JSON）
 */
@DatabaseTable(tableName = "gravida_week")
public class GravidaWeekDB {
    public static final String COLUMN_ID = "id";

    @DatabaseField(id = true, columnName = COLUMN_ID)
    private Long id;
    @DatabaseField
    private String json;

    public void setId(Long id) {
        this.id = id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
