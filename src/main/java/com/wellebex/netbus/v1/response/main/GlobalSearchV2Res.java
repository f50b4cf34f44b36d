/*
 * Global search reply: mainKeyWords plus a Data block that holds a count and one list per result
 * kind.
 */
package com.wellebex.netbus.v1.response.main;

import com.wellebex.netbus.v1.response.RespBasicData;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索结果
 */
public class GlobalSearchV2Res {

	public String mainKeyWords;
	public Data data;

	public String getMainKeyWords() {
		return mainKeyWords;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		/**
		 * num arrives as its own count and is not derived from the list sizes.
		 */
		public int num;
		/**
		 * Each list starts empty rather than null, so callers can iterate it even when the reply
		 * leaves out that kind.
		 */
		public ArrayList<RespBasicData> hosDatas = new ArrayList<RespBasicData>();
		public List<DeptSearchRes> deptDatas = new ArrayList<DeptSearchRes>();
		public List<DocSearchRes> docDatas = new ArrayList<DocSearchRes>();
		public List<OffSearchRes> appDatas = new ArrayList<OffSearchRes>();

		public int getNum() {
			return num;
		}

		/**
		 * Returns the ArrayList field typed as List.
		 */
		public List<RespBasicData> getHosDatas() {
			return hosDatas;
		}

		public List<DeptSearchRes> getDeptDatas() {
			return deptDatas;
		}

		public List<DocSearchRes> getDocDatas() {
			return docDatas;
		}

		public List<OffSearchRes> getAppDatas() {
			return appDatas;
		}
	}
}
