/*
 * Doctor search hit built on RespBasicData; it adds docId, title, goodAt and headPhoto as public
 * fields, each with a read-only getter.
 */
package com.wellebex.netbus.v1.response.main;

import com.wellebex.netbus.v1.response.RespBasicData;

/**
 * 医生搜索结果：name 为医生名，address 为科室名
 */
public class DocSearchRes extends RespBasicData {

	public long docId;
	public String title;
	public String goodAt;
	public String headPhoto;

	public long getDocId() {
		return docId;
	}

	public String getTitle() {
		return title;
	}

	public String getGoodAt() {
		return goodAt;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}
}
