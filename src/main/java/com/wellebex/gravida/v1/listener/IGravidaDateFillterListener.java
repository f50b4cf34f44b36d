/*
 * Callback receiving the picked date together with the start and end date strings.
 */
package com.wellebex.gravida.v1.listener;

/**
 * 日期框选定日期（yyyy-MM-dd）；返回 true 时关闭日期框
 */
public interface IGravidaDateFillterListener {
    boolean onDateSelectResult(String selectDate, String startDate, String endDate);
}
