/*
 * Immutable filter option. Integer code allows null, and toString returns name, so widgets that
 * print their items show the label.
 */
package com.wellebex.office.v1.entity;

/**
 * 排班类别（筛选项）：code 为 null 表示全部
 */
public class ScheduleTypeEntity {

    public final Integer code;
    public final String name;

    public ScheduleTypeEntity(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
