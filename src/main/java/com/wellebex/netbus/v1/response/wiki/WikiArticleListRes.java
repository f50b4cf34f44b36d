/*
 * Combines the category tabs and the article digests of one module, and either list may be null
 * when absent. The fields are public, so the getters only mirror them.
 */
package com.wellebex.netbus.v1.response.wiki;

import java.util.List;

/**
 * 模块的文章分类与摘要（分页时 total 为总条数）
 */
public class WikiArticleListRes {
	public int total;
	public List<WikiArticleClassifyRes> wikiArticleClassifyResList;
	public List<WikiArticleDigestRes> wikiArticleDigestResList;

	public int getTotal() {
		return total;
	}

	public List<WikiArticleClassifyRes> getWikiArticleClassifyResList() {
		return wikiArticleClassifyResList;
	}

	public List<WikiArticleDigestRes> getWikiArticleDigestResList() {
		return wikiArticleDigestResList;
	}
}
