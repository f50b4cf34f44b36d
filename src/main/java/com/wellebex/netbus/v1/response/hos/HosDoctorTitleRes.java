/*
 * Pairs a title code with its display text. toString returns the text, and parseData maps a list
 * of titles to their texts in order, giving an empty list for null input.
 */
package com.wellebex.netbus.v1.response.hos;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取医生职称列表返回体对象
 */
public class HosDoctorTitleRes {

	static {
		fixHelper.fixfunc(new int[]{3922, 1});
	}

	public HosDoctorTitleRes() {
	}

	/**
	 * Sets both values in one step, while the no-argument constructor leaves both null.
	 */
	public HosDoctorTitleRes(String enumValue , String enumTxt) {
		this.enumValue =enumValue;
		this.enumTxt = enumTxt;
	}
	/**
	 * 编码
	 */
	private String enumValue;
	/**
	 * 文本
	 */
	private String enumTxt;

	public String getEnumValue() {
		return enumValue;
	}
	public void setEnumValue(String enumValue) {
		this.enumValue = enumValue;
	}
	public String getEnumTxt() {
		return enumTxt;
	}
	public void setEnumTxt(String enumTxt) {
		this.enumTxt = enumTxt;
	}
	/**
	 * Returns the text alone, which is null if it was never set.
	 */
	@Override
	public String toString() {
		return enumTxt;
	}
	public static ArrayList<String> parseData(List<HosDoctorTitleRes> hosDocTitleList) {
		ArrayList<String> hosAreaStringArray = new ArrayList<String>();
		if(hosDocTitleList != null){
			for (int i = 0; i < hosDocTitleList.size(); i++) {
				hosAreaStringArray.add(hosDocTitleList.get(i).getEnumTxt());
			}
			return hosAreaStringArray;
		}else{
			return hosAreaStringArray;
		}
	}

}
