/*
 * One department schedule slot combined with its doctor's details, all in public fields.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 科室排班的一行：排班与出诊医生
 */
public class HosGeneralSchListRes {

	public long schId;
	public long docId;
	public String docName;
	public String docTitle;
	public String headPhoto;
	public String goodAt;
	public String schDate;
	public String startTime;
	public String endTime;
	public double regFee;
	public int remainNo;
	/**
	 * An int, not a boolean.
	 */
	public int isExpert;
}
