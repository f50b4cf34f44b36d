/*
 * One module's group of search hits. total can be larger than the list size, and further pages
 * come from WikiService.searchModuleArticles with this moduleId.
 */
package com.wellebex.netbus.v1.response.wiki;

import java.util.List;

/**
 * 一个模块中搜到的文章（total 为该模块的命中总数）
 */
public class WikiSearchPageArticleRes {
	public long moduleId;
	public String moduleName;
	public int total;
	public List<WikiArticleDigestRes> list;

	public long getModuleId() {
		return moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public int getTotal() {
		return total;
	}

	public List<WikiArticleDigestRes> getList() {
		return list;
	}
}
