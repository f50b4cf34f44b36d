/*
 * Wraps a date string. toString returns it, so list widgets that print their items show the bare
 * date.
 */
package com.wellebex.office.v1.entity;

/**
 * 科室排班的一个就诊日期（筛选项）
 */
public class HosClinicDateEntity {

    public final String date;

    public HosClinicDateEntity(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return date;
    }
}
