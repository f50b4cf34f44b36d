/*
 * Holds one schedule slot for a reservation: its ids, item type, body part, date, start and end
 * times, institution, department, address and room, remaining and total capacity, fees, display
 * status, weekday and day type, plus a spare field. Every field is protected and is exposed only
 * through matching getters and setters, which store and return values unchanged with no checks or
 * conversions. Numeric fields use wrapper types, so each one is null until it is set rather than
 * zero, and callers must check for null before unboxing.
 */
package com.wellebex.netbus.v1.response.checkreservation;

import com.ali.fixHelper;

/**
 * 体检预约排班列表项目
 */
public class CheckReservationSchedulingItemRes {

	/**
	 * 班次Id
	 */
	protected Long schId;

	/**
	 * 体检项目类型1-体检 2-检验 3-检查
	 */
	protected Integer itemType;

	/**
	 * 体检部位1-B超 2-心电图',
	 */
	protected String bodyPart;

	/**
	 * 排班日期['yyyy-MM-dd']
	 */
	protected String schDate;
	
	/**
	 * 体检开始时间['HH:mm']
	 */
	protected String checkStartTime;
	
	/**
	 * 体检结束时间['HH:mm']
	 */
	protected String checkEndTime;
	
	/**
	 * 体检机构
	 */
	protected Long hosDistId;
	
	/**
	 * 体检机构名称
	 */
	protected String hosDistName;
	
	/**
	 * 执行科室
	 */
	protected String executeDept;
	
	/**
	 * 体检地址
	 */
	protected String checkAddr;
	
	/**
	 * 体检检查房间号
	 */
	protected String checkRoomNo;
	
	/**
	 * 来源编号
	 */
	protected Integer numSrcType;
	
	/**
	 * 执行科室id
	 */
	protected String executeDeptId;
	
	/**
	 * 检验ID(接入id)
	 */
	protected String accessSchId;
	
	/**
	 * 剩余人数
	 */
	protected Integer remainNo;
	
	/**
	 * 总人数
	 */
	protected Integer resNo;
	
	/**
	 * 费用
	 */
	protected Double serviceFee;
	
	/**
	 * 工本费
	 */
	protected Double regFee;
	
	/**
	 * 预约状态1-排版信息显示,0-排版信息不显示 
	 */
	protected Integer status;
	
	/**
	 * 星期分类(周一1，周二 2，周三3，周四4，周五5，周六6，周日7  周一 周二 周三...)
	 */
	protected String weekType;
	
	/**
	 * 日期星期类型
	 */
	protected Integer dayType;
	
	/**
	 * 预留字段
	 */
	protected String fb1;

	static {
		fixHelper.fixfunc(new int[]{6867, 6868, 6869, 6870, 6871, 6872, 6873, 6874, 6875, 6876, 6877, 6878, 6879, 6880,
				6881, 6882, 6883, 6884, 6885, 6886, 6887, 6888, 6889, 6890, 6891, 6892, 6893, 6894, 6895, 6896, 6897,
				6898, 6899, 6900, 6901, 6902, 6903, 6904, 6905, 6906, 6907, 6908, 6909, 6910});
	}

	public Long getSchId() {
		return schId;
	}

	public void setSchId(Long schId) {
		this.schId = schId;
	}

	public Integer getItemType() {
		return itemType;
	}

	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}

	public String getBodyPart() {
		return bodyPart;
	}

	public void setBodyPart(String bodyPart) {
		this.bodyPart = bodyPart;
	}

	/**
	 * The date is stored exactly as given; nothing here checks that it follows the yyyy-MM-dd form
	 * described on the field.
	 */
	public String getSchDate() {
		return schDate;
	}

	public void setSchDate(String schDate) {
		this.schDate = schDate;
	}

	/**
	 * Start and end times are plain strings, so comparing them requires the caller to parse them
	 * first, and nothing here ensures that the start comes before the end.
	 */
	public String getCheckStartTime() {
		return checkStartTime;
	}

	public void setCheckStartTime(String checkStartTime) {
		this.checkStartTime = checkStartTime;
	}

	public String getCheckEndTime() {
		return checkEndTime;
	}

	public void setCheckEndTime(String checkEndTime) {
		this.checkEndTime = checkEndTime;
	}

	public Long getHosDistId() {
		return hosDistId;
	}

	public void setHosDistId(Long hosDistId) {
		this.hosDistId = hosDistId;
	}

	public String getHosDistName() {
		return hosDistName;
	}

	public void setHosDistName(String hosDistName) {
		this.hosDistName = hosDistName;
	}

	public String getExecuteDept() {
		return executeDept;
	}

	public void setExecuteDept(String executeDept) {
		this.executeDept = executeDept;
	}

	public String getCheckAddr() {
		return checkAddr;
	}

	public void setCheckAddr(String checkAddr) {
		this.checkAddr = checkAddr;
	}

	public String getCheckRoomNo() {
		return checkRoomNo;
	}

	public void setCheckRoomNo(String checkRoomNo) {
		this.checkRoomNo = checkRoomNo;
	}

	public Integer getNumSrcType() {
		return numSrcType;
	}

	public void setNumSrcType(Integer numSrcType) {
		this.numSrcType = numSrcType;
	}

	public String getExecuteDeptId() {
		return executeDeptId;
	}

	public void setExecuteDeptId(String executeDeptId) {
		this.executeDeptId = executeDeptId;
	}

	public String getAccessSchId() {
		return accessSchId;
	}

	public void setAccessSchId(String accessSchId) {
		this.accessSchId = accessSchId;
	}

	/**
	 * Neither count is bounded here, so remainNo can exceed resNo or be negative if it is set that
	 * way, and both read as null until set.
	 */
	public Integer getRemainNo() {
		return remainNo;
	}

	public void setRemainNo(Integer remainNo) {
		this.remainNo = remainNo;
	}

	public Integer getResNo() {
		return resNo;
	}

	public void setResNo(Integer resNo) {
		this.resNo = resNo;
	}

	/**
	 * Both fees are nullable Doubles, so adding serviceFee and regFee needs a null check first,
	 * because unboxing null throws NullPointerException.
	 */
	public Double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(Double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public Double getRegFee() {
		return regFee;
	}

	public void setRegFee(Double regFee) {
		this.regFee = regFee;
	}

	/**
	 * status is returned exactly as set; turning 1 or 0 into showing or hiding the slot is left to
	 * callers.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * weekType is a String while dayType is an Integer, and neither is checked against the
	 * one-to-seven range described on the field.
	 */
	public String getWeekType() {
		return weekType;
	}

	public void setWeekType(String weekType) {
		this.weekType = weekType;
	}

	public Integer getDayType() {
		return dayType;
	}

	public void setDayType(Integer dayType) {
		this.dayType = dayType;
	}

	public String getFb1() {
		return fb1;
	}

	public void setFb1(String fb1) {
		this.fb1 = fb1;
	}
	
	
	
	
}
