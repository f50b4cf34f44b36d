/*
 * Public fields with read-only getters. moduleId is the value that WikiService sends as moduleId
 * for module-scoped requests.
 */
package com.wellebex.netbus.v1.response.wiki;

/**
 * 文章摘要
 */
public class WikiArticleDigestRes {
	public long articleId;
	public long moduleId;
	public String title;
	public String summary;

	public long getArticleId() {
		return articleId;
	}

	public long getModuleId() {
		return moduleId;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}
}
