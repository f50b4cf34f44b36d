package com.wellebex.netbus.v1.response.schedule;

/**
 * Response row for one bookable schedule slot. The id fields and hosId are primitive long, so they
 * read 0 when unset, while the Integer and Double fields stay null. Callers must null-check those
 * before unboxing.
 */
public class ScheduleListRes {

	/**
	 * @desc 号源标识(用于下单)
	 */
	private long schId;
	
	/**
	 * @desc 接入平台的号源标识
	 */
	private String accessSchId;

	/**
	 * @desc 院区编码
	 */
	private long hosId;

	/**
	 * @desc 院区标识
	 */
	private long hosDistId;
	
	/**
	 * @desc 院区名称
	 */
	private String hosDistName;
	
	/**
	 * @desc 医院号源标识
	 */
	private Integer resNo;
	
	/**
	 * @desc 号源日期，格式"yyyy-mm-dd"
	 */
	private String schDate;
	
	/**
	 * @desc 星期类型(字典类型)
	 */
	private String weekType;
	
	/**
	 * @desc 开始时间，格式"HH:mm:ss"
	 */
	private String startTime;

	/**
	 * @desc 结束时间，格式"HH:mm:ss"
	 */
	private String endTime;

	/**
	 * @desc 时段类型(字典类型)
	 */
	private String dayType;

	/**
	 * @desc 服务费
	 */
	private Double serviceFee;
	
	/**
	 * @desc 科室地址
	 */
	private String clinicAddr;
	
	/**
	 * @desc 剩余号
	 */
	private Integer remainNo;
	
	/**
	 * @desc 是否出诊专家
	 */
	private Integer isExpert;
	
	/**
	 * @desc 挂号费
	 */
	private Double regFee;
	
	/**
	 * @desc 号源表级别[0,"正常号"],[1,"特需号"],[2,"专家号"],[3,"高干号"]
	 */
	private String schLevel;
	
	/**
	 * @desc 号源状态(0:未知;1:有号未预约, 2:有号已预约, 3:停诊 ,4:已过期,5:无号)	
	 */
	private Integer state;
	
	/**
	 * @desc 号源来源类型
	 */
	private Integer numSrcType;
	
	/**
	 * @desc 号源状态描述
	 */
	private String stateShown;
	
	/**
	 * @desc 号源标识
	 */
	public long getSchId() {
		return schId;
	}

	/**
	 * schId is the value used when placing an order. accessSchId is the access platform's own id,
	 * so keep the two apart.
	 */
	public void setSchId(long schId) {
		this.schId = schId;
	}

	/**
	 * @desc 号源标识
	 */
	public String getAccessSchId() {
		return accessSchId;
	}

	public void setAccessSchId(String accessSchId) {
		this.accessSchId = accessSchId;
	}

    /**
     * @desc 院区编码
     */
	public long getHosId() {
		return hosId;
	}

	public void setHosId(long hosId) {
		this.hosId = hosId;
	}

	/**
	 * @desc 院区编码
	 */
	public long getHosDistId() {
		return hosDistId;
	}

	/**
	 * hosDistId is the campus id; hosId is a separate code, though the getter comments call both
	 * 院区编码.
	 */
	public void setHosDistId(long hosDistId) {
		this.hosDistId = hosDistId;
	}

	/**
	 * @desc 院区名
	 */
	public String getHosDistName() {
		return hosDistName;
	}

	public void setHosDistName(String hosDistName) {
		this.hosDistName = hosDistName;
	}

	/**
	 * @desc 医院号源标识
	 */
	public Integer getResNo() {
		return resNo;
	}

	public void setResNo(Integer resNo) {
		this.resNo = resNo;
	}

	/**
	 * @desc 号源日期，格式"yyyy-mm-dd"
	 */
	public String getSchDate() {
		return schDate;
	}

	/**
	 * Kept as text in "yyyy-mm-dd" form with no parsing here, so a malformed date passes through
	 * unchanged.
	 */
	public void setSchDate(String schDate) {
		this.schDate = schDate;
	}

	/**
	 * @desc 星期类型(字典类型)
	 */
	public String getWeekType() {
		return weekType;
	}

	public void setWeekType(String weekType) {
		this.weekType = weekType;
	}

	/**
	 * @desc 开始时间，格式"HH:mm:ss"
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * Start and end times are "HH:mm:ss" strings. Comparing them as strings only orders correctly
	 * while both keep that zero-padded form.
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * @desc 结束时间，格式"HH:mm:ss"
	 */
	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * @desc 时段类型(字典类型)
	 */
	public String getDayType() {
		return dayType;
	}

	public void setDayType(String dayType) {
		this.dayType = dayType;
	}

	/**
	 * @desc 服务费
	 */
	public Double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(Double serviceFee) {
		this.serviceFee = serviceFee;
	}
	
	/**
	 * @desc 科室地址
	 */
	public String getClinicAddr() {
		return clinicAddr;
	}
 
	public void setClinicAddr(String clinicAddr) {
		this.clinicAddr = clinicAddr;
	}
	
	/**
	 * @desc 剩余号
	 */
	public Integer getRemainNo() {
		return remainNo;
	}

	/**
	 * Null means no count was given, which differs from 0.
	 */
	public void setRemainNo(Integer remainNo) {
		this.remainNo = remainNo;
	}
	
	/**
	 * @desc 是否出诊专家
	 */
	public Integer getIsExpert() {
		return isExpert;
	}

	public void setIsExpert(Integer isExpert) {
		this.isExpert = isExpert;
	}
	
	/**
	 * @desc 挂号费
	 */
	public Double getRegFee() {
		return regFee;
	}

	public void setRegFee(Double regFee) {
		this.regFee = regFee;
	}
	
	/**
	 * @desc 号源表级别[0,"正常号"],[1,"特需号"],[2,"专家号"],[3,"高干号"]
	 */
	public String getSchLevel() {
		return schLevel;
	}

	/**
	 * schLevel is a String holding the digit codes 0 to 3, not an Integer, so compare it against
	 * "0", "1" and so on.
	 */
	public void setSchLevel(String schLevel) {
		this.schLevel = schLevel;
	}
	
	/**
	 * @desc 号源状态:(字典类型)[0,"未知"],[1,"有号未预约"],[2,"有号已预约"],[3,"停诊"],[4,"已过期"],[5,"无号"]
	 */
	public Integer getState() {
		return state;
	}

	/**
	 * Codes run 0 to 5, where 0 means unknown. Null means no state was sent, and unboxing it
	 * throws NullPointerException.
	 */
	public void setState(Integer state) {
		this.state = state;
	}
	
	/**
	 * @desc 号源来源类型
	 */
	public Integer getNumSrcType() {
		return numSrcType;
	}

	public void setNumSrcType(Integer numSrcType) {
		this.numSrcType = numSrcType;
	}
	
	/**
	 * @desc 号源状态显示类型
	 */
	public String getStateShown() {
		return stateShown;
	}

	/**
	 * stateShown is display text for state. Nothing here keeps the two in step.
	 */
	public void setStateShown(String stateShown) {
		this.stateShown = stateShown;
	}
	
}
