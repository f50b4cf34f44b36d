/*
 * Public fields only. columns maps the extra column names to their text and may be null.
 */
package com.wellebex.netbus.v1.response.wiki;

import java.util.Map;

/**
 * 文章详情：标题、正文（html，可含图片）、图片、来源等附加栏目
 */
public class WikiArticleDetailRes {
	public long articleId;
	public String title;
	public String content;
	public String imgUrl;
	public Map<String, String> columns;
}
