/*
 * Public-field bean holding a doctor's specialties and resume text.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 医生简介：擅长与履历
 */
public class HosDocIntroRes {

	public String goodAt;
	public String resume;
}
