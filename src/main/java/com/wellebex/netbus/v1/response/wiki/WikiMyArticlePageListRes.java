/*
 * One favorite article with its board and module ids. totalrecord repeats the overall count on
 * each item, and title is read through its public field.
 */
package com.wellebex.netbus.v1.response.wiki;

/**
 * 我的收藏中的一篇文章，totalrecord 为收藏总数
 */
public class WikiMyArticlePageListRes {
	public long articleid;
	public long smallmoduleid;
	public long boardid;
	public String title;
	public int totalrecord;

	public long getArticleid() {
		return articleid;
	}

	public long getSmallmoduleid() {
		return smallmoduleid;
	}

	public long getBoardid() {
		return boardid;
	}

	public int getTotalrecord() {
		return totalrecord;
	}
}
