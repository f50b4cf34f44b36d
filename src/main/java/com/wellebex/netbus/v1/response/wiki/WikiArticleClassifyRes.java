/*
 * One article category tab. It is Serializable, so it can go wherever a Serializable is needed,
 * such as intent extras.
 */
package com.wellebex.netbus.v1.response.wiki;

import java.io.Serializable;

/**
 * 文章分类（文章列表的Tab）
 */
public class WikiArticleClassifyRes implements Serializable {
	/**
	 * The value passed back as classifyId to WikiService.getWikiArticlePage.
	 */
	private long classifyId;
	private String classifyName;

	public long getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(long classifyId) {
		this.classifyId = classifyId;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}
}
