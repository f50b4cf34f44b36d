/*
 * Wraps one favorite article for a list row, together with a collect flag.
 */
package com.wellebex.netbus.v1.response.wiki;

/**
 * 收藏列表的一行
 */
public class WikiMyArticleListRes {
	private WikiMyArticlePageListRes wikiItem;
	/**
	 * Starts at 1 for every new row, while wikiItem starts as null.
	 */
	private int ifcollect = 1;

	public WikiMyArticlePageListRes getWikiItem() {
		return wikiItem;
	}

	public void setWikiItem(WikiMyArticlePageListRes wikiItem) {
		this.wikiItem = wikiItem;
	}

	public int getIfcollect() {
		return ifcollect;
	}

	public void setIfcollect(int ifcollect) {
		this.ifcollect = ifcollect;
	}
}
