/*
 * Client for the wiki endpoints. Each public method builds a JSON body and hands it to the
 * inherited restPost, along with the endpoint group, the operation name, the caller's listener and
 * the class that results are parsed into. Results arrive only through the listener, never as
 * return values. Every body starts from param(), so the current hospital id is always included.
 * The methods hold no state, so they can be called in any order.
 */
package com.wellebex.netbus.v1.service;

import android.content.Context;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.menu.MenuShareRes;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDetailRes;
import com.wellebex.netbus.v1.response.wiki.WikiArticleListRes;
import com.wellebex.netbus.v1.response.wiki.WikiBoardRes;
import com.wellebex.netbus.v1.response.wiki.WikiHotSearchRes;
import com.wellebex.netbus.v1.response.wiki.WikiModuleRes;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticlePageListRes;
import com.wellebex.netbus.v1.response.wiki.WikiSearchPageArticleRes;

/**
 * 百科接口（wiki/*），请求体带当前医院 hosId
 */
public class WikiService extends BaseRequestManager {

	/**
	 * Group segment shared by every request; the third restPost argument picks the operation
	 * within it.
	 */
	private static final String WIKI = "wiki";
	/** @param tag 调用方标识（不参与请求） */
	public WikiService(String tag) {
	}

	/** 看板，结果为列表 */
	public void getWikiBoardList(IHttpRequestListener<WikiBoardRes> l, Context ctx) {
		restPost(ctx, WIKI, "boards", param(), true, l, WikiBoardRes.class);
	}

	public void getWikiModuleList(long boardId, IHttpRequestListener<WikiModuleRes> l, Context ctx) {
		restPost(ctx, WIKI, "modules", param().put("boardId", boardId), true, l, WikiModuleRes.class);
	}

	/** 模块的文章分类与摘要，结果为列表（一项） */
	public void getWikiArticleOrderList(long moduleId, IHttpRequestListener<WikiArticleListRes> l, Context ctx) {
		restPost(ctx, WIKI, "articleOrder", param().put("moduleId", moduleId), true, l, WikiArticleListRes.class);
	}

	/** 分类下的文章，分页；classifyId 为 -1 时为模块全部文章 */
	public void getWikiArticlePage(long moduleId, long classifyId, int pageIndex, int pageSize,
			IHttpRequestListener<WikiArticleListRes> l, Context ctx) {
		// Paging values are sent as given, with no range check here. For example, pageIndex 2 and
		// pageSize 20 go out as 2 and 20.
		restPost(ctx, WIKI, "articles", param().put("moduleId", moduleId).put("classifyId", classifyId)
				.put("pageIndex", pageIndex).put("pageSize", pageSize), true, l, WikiArticleListRes.class);
	}

	public void getArticleDetailById(long articleId, IHttpRequestListener<WikiArticleDetailRes> l, Context ctx) {
		restPost(ctx, WIKI, "detail", param().put("articleId", articleId), true, l, WikiArticleDetailRes.class);
	}

	/** 当前用户是否已关注，结果为 Boolean */
	public void getConcernWiki(long articleId, IHttpRequestListener<Boolean> l, Context ctx) {
		// Passes a null result class here, as follow and unfollow do below, to match listeners
		// typed Boolean.
		restPost(ctx, WIKI, "concern", param().put("articleId", articleId), true, l, null);
	}

	public void addFocusedWiki(long articleId, IHttpRequestListener<Boolean> l, Context ctx) {
		restPost(ctx, WIKI, "follow", param().put("articleId", articleId), true, l, null);
	}

	public void cancelFocusedWiki(long articleId, IHttpRequestListener<Boolean> l, Context ctx) {
		restPost(ctx, WIKI, "unfollow", param().put("articleId", articleId), true, l, null);
	}

	public void getWikiShareInfo(long articleId, IHttpRequestListener<MenuShareRes> l, Context ctx) {
		restPost(ctx, WIKI, "share", param().put("articleId", articleId), true, l, MenuShareRes.class);
	}

	/** 当前用户收藏的文章，分页，结果为列表 */
	public void getUserArticlePageList(int pageIndex, int pageSize, IHttpRequestListener<WikiMyArticlePageListRes> l,
			Context ctx) {
		restPost(ctx, WIKI, "myArticles", param().put("pageIndex", pageIndex).put("pageSize", pageSize), true, l,
				WikiMyArticlePageListRes.class);
	}

	public void getHotSearchWords(IHttpRequestListener<WikiHotSearchRes> l, Context ctx) {
		restPost(ctx, WIKI, "hotWords", param(), true, l, WikiHotSearchRes.class);
	}

	/** 按关键字搜索，结果为按模块分组的列表 */
	public void searchArticles(String keyWord, IHttpRequestListener<WikiSearchPageArticleRes> l, Context ctx) {
		// keyWord is sent as given; a null or empty word is not filtered out here.
		restPost(ctx, WIKI, "search", param().put("keyWord", keyWord), true, l, WikiSearchPageArticleRes.class);
	}

	/** 一个模块内的搜索结果，分页 */
	public void searchModuleArticles(String keyWord, long moduleId, int pageIndex, int pageSize,
			IHttpRequestListener<WikiSearchPageArticleRes> l, Context ctx) {
		// Uses the same paging fields as getWikiArticlePage plus keyWord, and moduleId narrows the
		// search to one group of the search result.
		restPost(ctx, WIKI, "searchPage", param().put("keyWord", keyWord).put("moduleId", moduleId)
				.put("pageIndex", pageIndex).put("pageSize", pageSize), true, l, WikiSearchPageArticleRes.class);
	}

	/**
	 * Builds a fresh body on every call, so fields put into one request never leak into another.
	 * hosId is read from WellebexServerManager at call time, so a change of hospital shows up in
	 * the next request. put returns the object, which lets callers chain more fields.
	 */
	private static BaseJSONObject param() {
		return new BaseJSONObject().put("hosId", WellebexServerManager.getWellebexHosId());
	}
}
