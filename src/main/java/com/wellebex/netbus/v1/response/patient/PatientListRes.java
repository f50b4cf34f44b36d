/*
 * Serializable patient list row; every field, including the id, is a String, unlike
 * PatientBaseRes, where patId is a long.
 */
package com.wellebex.netbus.v1.response.patient;

import java.io.Serializable;

/**
 * 就诊人列表项
 */
public class PatientListRes implements Serializable {

	/**
	 * patientId is text, so turning it into a number needs Long.parseLong, which throws
	 * NumberFormatException on empty or non-numeric values.
	 */
	private String patientId;
	private String patientName;
	private String patientIdCard;
	private String patientPhone;
	/**
	 * patientRelationship is raw text with no set of values defined here.
	 */
	private String patientRelationship;
	/**
	 * defaultFlag is a string flag, so compare it with equals, not ==.
	 */
	private String defaultFlag;
	/**
	 * Each row has room for only one card number and card name.
	 */
	private String patCardNo;
	private String patCardName;

	public String getPatientId() { return patientId; }
	public void setPatientId(String patientId) { this.patientId = patientId; }
	public String getPatientName() { return patientName; }
	public void setPatientName(String patientName) { this.patientName = patientName; }
	public String getPatientIdCard() { return patientIdCard; }
	public void setPatientIdCard(String patientIdCard) { this.patientIdCard = patientIdCard; }
	public String getPatientPhone() { return patientPhone; }
	public void setPatientPhone(String patientPhone) { this.patientPhone = patientPhone; }
	public String getPatientRelationship() { return patientRelationship; }
	public void setPatientRelationship(String patientRelationship) { this.patientRelationship = patientRelationship; }
	public String getDefaultFlag() { return defaultFlag; }
	public void setDefaultFlag(String defaultFlag) { this.defaultFlag = defaultFlag; }
	public String getPatCardNo() { return patCardNo; }
	public void setPatCardNo(String patCardNo) { this.patCardNo = patCardNo; }
	public String getPatCardName() { return patCardName; }
	public void setPatCardName(String patCardName) { this.patCardName = patCardName; }
}
