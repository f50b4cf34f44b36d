/*
 * Holds one doctor entry from a paged list: id, name, photo, displayed title, department id and
 * name, specialty, today's remaining count and whether a schedule exists. The fields are protected
 * primitives or strings behind plain accessors, so the ids and num default to 0 and hasNo defaults
 * to false when not set. toString joins the name, title and department with spaces.
 */
package com.wellebex.netbus.v1.response.hos;

import com.ali.fixHelper;

public class HosDoctorListPageDocRes {

	/**
	 * 医生机主Id
	 */
	protected long docId;
	
	/**
	 * 医生姓名
	 */
	protected String name;

	/**
	 * 头像
	 */
	protected String headPhoto;

	/**
	 * 官方职位描述
	 */
	protected String titleShown;
	
	/**
	 * 科室Id
	 */
	protected long sectId;
	
	/**
	 * 科室名称
	 */
	protected String sectName;
	
	/**
	 *擅长  
	 */
	protected String goodAt;
	
	/**
	 * 当日剩余号源
	 */
	protected int num;
	/**
	 *是否有排班
	 */
	protected boolean hasNo;

	static {
		fixHelper.fixfunc(new int[]{245, 246, 247, 248, 249, 250, 251, 252, 253, 254, 255, 256, 257, 258, 259, 260, 261,
				262, 263});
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
	
	public String getSectName() {
		return sectName;
	}

	public void setSectName(String sectName) {
		this.sectName = sectName;
	}

	public String getGoodAt() {
		return goodAt;
	}

	public void setGoodAt(String goodAt) {
		this.goodAt = goodAt;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public boolean isHasNo() {
		return hasNo;
	}

	public void setHasNo(boolean hasNo) {
		this.hasNo = hasNo;
	}

	/**
	 * A missing part prints as "null", so an unset title appears as "null" between the name and
	 * the department.
	 */
	@Override
	public String toString() {
		return name + " " + titleShown + " " + sectName;
	}
	
	
}
