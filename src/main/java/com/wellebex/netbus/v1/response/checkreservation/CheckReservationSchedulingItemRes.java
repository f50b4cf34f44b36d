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
		// Runs once, when the class is first loaded. The list holds one entry per native accessor
		// below.
		fixHelper.fixfunc(new int[]{6867, 6868, 6869, 6870, 6871, 6872, 6873, 6874, 6875, 6876, 6877, 6878, 6879, 6880,
				6881, 6882, 6883, 6884, 6885, 6886, 6887, 6888, 6889, 6890, 6891, 6892, 6893, 6894, 6895, 6896, 6897,
				6898, 6899, 6900, 6901, 6902, 6903, 6904, 6905, 6906, 6907, 6908, 6909, 6910});
	}

	/**
	 * All getters and setters here are native. The protected fields are never read or written in
	 * Java source.
	 */
	public native Long getSchId();

	public native void setSchId(Long schId);

	public native Integer getItemType();

	public native void setItemType(Integer itemType);

	public native String getBodyPart();

	public native void setBodyPart(String bodyPart);

	public native String getSchDate();

	public native void setSchDate(String schDate);

	public native String getCheckStartTime();

	public native void setCheckStartTime(String checkStartTime);

	public native String getCheckEndTime();

	public native void setCheckEndTime(String checkEndTime);

	public native Long getHosDistId();

	public native void setHosDistId(Long hosDistId);

	public native String getHosDistName();

	public native void setHosDistName(String hosDistName);

	public native String getExecuteDept();

	public native void setExecuteDept(String executeDept);

	public native String getCheckAddr();

	public native void setCheckAddr(String checkAddr);

	public native String getCheckRoomNo();

	public native void setCheckRoomNo(String checkRoomNo);

	/**
	 * Boxed types such as Integer, Long and Double can be null when a value is absent, so unboxing
	 * them can throw.
	 */
	public native Integer getNumSrcType();

	public native void setNumSrcType(Integer numSrcType);

	public native String getExecuteDeptId();

	public native void setExecuteDeptId(String executeDeptId);

	public native String getAccessSchId();

	public native void setAccessSchId(String accessSchId);

	public native Integer getRemainNo();

	public native void setRemainNo(Integer remainNo);

	public native Integer getResNo();

	public native void setResNo(Integer resNo);

	public native Double getServiceFee();

	public native void setServiceFee(Double serviceFee);

	public native Double getRegFee();

	public native void setRegFee(Double regFee);

	/**
	 * Per the field comment, 1 means the schedule entry is shown and 0 means it is hidden.
	 */
	public native Integer getStatus();

	public native void setStatus(Integer status);

	/**
	 * Holds day numbers as text, 1 for Monday through 7 for Sunday.
	 */
	public native String getWeekType();

	public native void setWeekType(String weekType);

	public native Integer getDayType();

	public native void setDayType(Integer dayType);

	public native String getFb1();

	public native void setFb1(String fb1);
	
	
	
	
}
