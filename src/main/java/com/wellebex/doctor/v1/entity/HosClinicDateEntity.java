/*
 * Holds one clinic date as a yyyy-MM-dd string and turns it into a comma-joined wheel item of
 * code, label, weekday, year, month and day.
 */
package com.wellebex.doctor.v1.entity;

/**
 * 医生的一个出诊日期
 */
public class HosClinicDateEntity implements java.io.Serializable {

	public String date;

	/** 滚轮项："代码,名称,星期,年,月,日" */
	@Override
	public String toString() {
		String[] ymd = date.split("-");
		// getValue() runs Monday=1 to Sunday=7, so % 7 maps Sunday to index 0 ("日") and Monday to
		// 1 ("一").
		String week = "日一二三四五六".substring(java.time.LocalDate.parse(date).getDayOfWeek().getValue() % 7).substring(0, 1);
		return date + "," + date + " 周" + week + ",周" + week + "," + ymd[0] + "," + ymd[1] + "," + ymd[2];
	}
}
