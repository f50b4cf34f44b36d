/*
 * Event carrying the visit date picked on the doctor detail.
 */
package com.wellebex.doctor.v1.event;

/**
 * 医生详情选择了就诊日期（yyyy-MM-dd）
 */
public class ClinicDateSelectEvent {

	public final String date;

	public ClinicDateSelectEvent(String date) {
		this.date = date;
	}
}
