/*
 * Full patient record: inherits the summary and card fields from PatientBaseRes and adds sex,
 * birthday, relation and guardian details.
 */
package com.wellebex.netbus.v1.response.patient;

/**
 * 就诊人详情
 */
public class PatientDetailRes extends PatientBaseRes {

	private String sex;
	/**
	 * birthday is kept as a string and is not parsed here.
	 */
	private String birthday;
	private String relation;
	/**
	 * guardianName and guardianIdCard are separate from the patient's own idCardNo in the base
	 * class.
	 */
	private String guardianName;
	private String guardianIdCard;

	public String getSex() { return sex; }
	public void setSex(String sex) { this.sex = sex; }
	public String getBirthday() { return birthday; }
	public void setBirthday(String birthday) { this.birthday = birthday; }
	public String getRelation() { return relation; }
	public void setRelation(String relation) { this.relation = relation; }
	public String getGuardianName() { return guardianName; }
	public void setGuardianName(String guardianName) { this.guardianName = guardianName; }
	public String getGuardianIdCard() { return guardianIdCard; }
	public void setGuardianIdCard(String guardianIdCard) { this.guardianIdCard = guardianIdCard; }
}
