/*
 * Holds a doctor's detail record: ids, name, sex, education and skill levels, photo, displayed
 * title, department, expert marker, specialty, a favourite flag kept as text, hospital and today's
 * remaining count. Most members are plain accessors. getUsStoreup and getNumText derive a boolean
 * and a string from stored fields, and toString joins the name, title and department.
 */
package com.wellebex.netbus.v1.response.hos;

import com.ali.fixHelper;

/**
 * 获取专家明细其它相关信息返回对象
 * 
 */
public class HosDocDetailRes {

	/**
	 * 医生机主Id
	 */
	private long docId;
	
	/**
	 *姓名 
	 */
	private String name;
	
	/**
	 *性别 
	 */
	private Integer sex;
	
	/**
	 * 教育程度
	 */
	private Integer eduLevel;

	/**
	 * 医术等级(T3,T2,T1)
	 */
	private String mediLevel;
	
	/**
	 * 头像
	 */
	private String headPhoto;

	/**
	 * 官方职位描述
	 */
	private String titleShown;
	
	/**
	 * 科室Id
	 */
	private long sectId;
	
	/**
	 * 是否专家 0非专家，非0袭名专家
	 */
	private Integer isExpert;
	
	/**
	 *擅长  
	 */
	private String goodAt;
	
	/**
	 * 是否收藏  true为已收藏，false为未收藏
	 */
	private String usStoreupFlag;
	
	/**
	 * 科室名称
	 */
	private String sectName;
	
	/**
	 * 医院Id
	 */
	private long hosId;
	
	/**
	 * 医院名字
	 */
	private String hosName;
	
	/**
	 * 今日剩余号源数
	 */
	private int num;
	
	static {
		fixHelper.fixfunc(new int[]{6991, 6992, 6993});
	}

	public long getDocId() {
		return docId;
	}



	public void setDocId(long docId) {
		this.docId = docId;
	}



	public String getName() {
		return name;
	}



	public void setName(String name) {
		this.name = name;
	}



	public Integer getSex() {
		return sex;
	}



	public void setSex(Integer sex) {
		this.sex = sex;
	}



	public Integer getEduLevel() {
		return eduLevel;
	}



	public void setEduLevel(Integer eduLevel) {
		this.eduLevel = eduLevel;
	}



	public String getMediLevel() {
		return mediLevel;
	}



	public void setMediLevel(String mediLevel) {
		this.mediLevel = mediLevel;
	}



	public String getHeadPhoto() {
		return headPhoto;
	}



	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}



	public String getTitleShown() {
		return titleShown;
	}



	public void setTitleShown(String titleShown) {
		this.titleShown = titleShown;
	}



	public long getSectId() {
		return sectId;
	}



	public void setSectId(long sectId) {
		this.sectId = sectId;
	}



	/**
	 * isExpert is a nullable Integer, so unboxing it for a zero check throws when it is null.
	 */
	public Integer getIsExpert() {
		return isExpert;
	}



	public void setIsExpert(Integer isExpert) {
		this.isExpert = isExpert;
	}



	public String getGoodAt() {
		return goodAt;
	}



	public void setGoodAt(String goodAt) {
		this.goodAt = goodAt;
	}



	public String getUsStoreupFlag() {
		return usStoreupFlag;
	}



	public void setUsStoreupFlag(String usStoreupFlag) {
		this.usStoreupFlag = usStoreupFlag;
	}



	public String getSectName() {
		return sectName;
	}



	public void setSectName(String sectName) {
		this.sectName = sectName;
	}



	public long getHosId() {
		return hosId;
	}



	public void setHosId(long hosId) {
		this.hosId = hosId;
	}



	public String getHosName() {
		return hosName;
	}



	public void setHosName(String hosName) {
		this.hosName = hosName;
	}



	public int getNum() {
		return num;
	}



	public void setNum(int num) {
		this.num = num;
	}



	/**
	 * True only when the flag is exactly "true"; null, "TRUE" or "1" all give false. A null flag
	 * does not throw, because the literal is the receiver of equals.
	 */
	public boolean getUsStoreup() {
		return "true".equals(usStoreupFlag);
	}
	
	/**
	 * Turns the int count into text, so 5 gives "5". Because num defaults to 0, an unset count
	 * shows "0".
	 */
	public String getNumText() {
		return String.valueOf(num);
	}



	/**
	 * The three parts are separated by spaces, and any null part prints as "null".
	 */
	@Override
	public String toString() {
		return name + " " + titleShown + " " + sectName;
	}


	
}
