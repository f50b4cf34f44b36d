package com.wellebex.netbus.v1.response.gravida;

import com.ali.fixHelper;

/**
 * 
 * 孕期周数信息
 *
 */
public class GravidaWeekRes {
	
	/**
	 * 主键
	 */
	protected Long peId;
	
	/**
	 * 孕期周数
	 */
	protected String title;
	
	
	/**
	 * 检查项目
	 */
	protected String examineItem;
	
	/**
	 *	 温馨提示
	 */
	protected String intimateRemind;
	
	
	/**
	 * 请仔细阅读
	 */
	protected String attention;

	static {
		// Runs once, when the class is first loaded. There is one entry for each native accessor
		// below.
		fixHelper.fixfunc(new int[]{7312, 7313, 7314, 7315, 7316, 7317, 7318, 7319, 7320, 7321});
	}

	public native Long getPeId();

	public native void setPeId(Long peId);

	/**
	 * GravidaInfoRes.parseData reads this value as the list title.
	 */
	public native String getTitle();

	public native void setTitle(String title);

	public native String getExamineItem();

	public native void setExamineItem(String examineItem);

	public native String getIntimateRemind();

	public native void setIntimateRemind(String intimateRemind);

	public native String getAttention();

	public native void setAttention(String attention);
	
	
}
