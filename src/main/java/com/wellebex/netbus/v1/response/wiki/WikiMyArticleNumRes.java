/*
 * Single public count, 0 when the response leaves it out.
 */
package com.wellebex.netbus.v1.response.wiki;

/**
 * 收藏的文章数
 */
public class WikiMyArticleNumRes {
	public long articleCount;
}
