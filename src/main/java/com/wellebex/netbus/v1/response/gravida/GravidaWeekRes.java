/*
 * Describes one pregnancy week: an id, a title, examination items, a reminder and notes to read.
 * Each value sits in a protected field with a plain getter and setter.
 */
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
		fixHelper.fixfunc(new int[]{7312, 7313, 7314, 7315, 7316, 7317, 7318, 7319, 7320, 7321});
	}

	public Long getPeId() {
		return peId;
	}

	public void setPeId(Long peId) {
		this.peId = peId;
	}

	/**
	 * GravidaInfoRes.parseData copies this title into its list of titles, so a null title shows up
	 * there as a null entry.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getExamineItem() {
		return examineItem;
	}

	public void setExamineItem(String examineItem) {
		this.examineItem = examineItem;
	}

	public String getIntimateRemind() {
		return intimateRemind;
	}

	public void setIntimateRemind(String intimateRemind) {
		this.intimateRemind = intimateRemind;
	}

	public String getAttention() {
		return attention;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}
	
	
}
