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
		// Runs once, when the class is first loaded. There is one entry for each native method
		// below.
		fixHelper.fixfunc(new int[]{245, 246, 247, 248, 249, 250, 251, 252, 253, 254, 255, 256, 257, 258, 259, 260, 261,
				262, 263});
	}

	/**
	 * Every accessor is native. The protected fields are not touched by Java code in this class.
	 */
	public native long getDocId();

	public native void setDocId(long docId);

	public native String getName();

	public native void setName(String name);

	public native String getHeadPhoto();

	public native void setHeadPhoto(String headPhoto);

	public native String getTitleShown();

	public native void setTitleShown(String titleShown);

	public native long getSectId();

	public native void setSectId(long sectId);
	
	public native String getSectName();

	public native void setSectName(String sectName);

	public native String getGoodAt();

	public native void setGoodAt(String goodAt);

	public native int getNum();

	public native void setNum(int num);

	/**
	 * Per the field comment, this tells whether the doctor has a schedule. It is a separate field
	 * from the remaining-slot count num.
	 */
	public native boolean isHasNo();

	public native void setHasNo(boolean hasNo);

	@Override
	public native String toString();
	
	
}
