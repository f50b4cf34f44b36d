/*
 * Holds a pregnancy summary (expected date, current week and its index, birth day count and
 * reminder date) plus the per-week records. It also offers parseData, which turns those records
 * into a list of their titles.
 */
package com.wellebex.netbus.v1.response.gravida;

import java.util.ArrayList;
import java.util.List;

public class GravidaInfoRes {
	
	/**
	 * 预产期;
	 */
	private String expectDate;
	
	/**
	 * 当前周数
	 */
	private String currentWeek;
	
	/**
	 * 出生天数
	 */
	private Integer birthNum;
	
	/**
	 * 提醒日期
	 */
	private String remindDate;
	
	/**
	 * 当前周数的下标
	 */
	private Integer currentWeekIndex;
	
	/**
	 * 孕期各周信息
	 */
	private List<GravidaWeekRes>  list;
	
	/**
	 * 将各周信息转换成标题列表;
	 * @param gravidaWeekResList 各周信息
	 * @return 标题列表
	 */
	public static ArrayList<String>  parseData(List<GravidaWeekRes> gravidaWeekResList){
		
		// Always returns a new mutable list. Null input gives an empty list; otherwise the list
		// has one title per record, in list order, so three records yield three titles. A null
		// record in the list throws NullPointerException, while a null title is added as a null
		// entry.
		ArrayList<String> gravidaStringListArray = new ArrayList<String>();
		if(gravidaWeekResList != null){
			for(int i=0;i<gravidaWeekResList.size();i++){
				gravidaStringListArray.add(gravidaWeekResList.get(i).getTitle());
			}
			return  gravidaStringListArray;
		}else{
			return gravidaStringListArray;
		}
	}
	
	public String getExpectDate() {
		return expectDate;
	}
	public void setExpectDate(String expectDate) {
		this.expectDate = expectDate;
	}
	public String getCurrentWeek() {
		return currentWeek;
	}
	public void setCurrentWeek(String currentWeek) {
		this.currentWeek = currentWeek;
	}
	public Integer getBirthNum() {
		return birthNum;
	}
	public void setBirthNum(Integer birthNum) {
		this.birthNum = birthNum;
	}
	public String getRemindDate() {
		return remindDate;
	}
	public void setRemindDate(String remindDate) {
		this.remindDate = remindDate;
	}
	public Integer getCurrentWeekIndex() {
		return currentWeekIndex;
	}
	public void setCurrentWeekIndex(Integer currentWeekIndex) {
		this.currentWeekIndex = currentWeekIndex;
	}
	/**
	 * Returns the stored list itself, so changes made through it are seen by this object.
	 */
	public List<GravidaWeekRes> getList() {
		return list;
	}
	public void setList(List<GravidaWeekRes> list) {
		this.list = list;
	}
	
	
	
	
	
}
