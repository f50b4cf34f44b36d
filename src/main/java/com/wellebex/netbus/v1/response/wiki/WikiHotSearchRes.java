/*
 * One hot keyword. The field is public and getKeyWord mirrors it.
 */
package com.wellebex.netbus.v1.response.wiki;

/**
 * 热门搜索词
 */
public class WikiHotSearchRes {
	public String keyWord;

	public String getKeyWord() {
		return keyWord;
	}
}
