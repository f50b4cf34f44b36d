/*
 * Turns the category response into the tab list of WikiArticleListActivity. Only the first element
 * of the response list is read; its categories and digests are stored on the activity, with a
 * summary entry inserted in front. The screen shows the empty view when only that summary remains,
 * and otherwise shows the success view and sets up the pager. Failure shows a fail view that
 * retries when tapped.
 */
package com.wellebex.wiki.v1.activity;

import android.view.View;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiArticleClassifyRes;
import com.wellebex.netbus.v1.response.wiki.WikiArticleListRes;

import java.util.ArrayList;
import java.util.List;

class WikiArticleListRequestListener implements
		IHttpRequestListener<WikiArticleListRes>
{

	final WikiArticleListActivity activity;

	WikiArticleListRequestListener(WikiArticleListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(WikiArticleListRes wikiArticleListRes,
			List<WikiArticleListRes> list, String encryResult)
	{
		WikiArticleListActivity.endProgressOf(activity);

		WikiArticleListRes listRes = (list != null && !list.isEmpty()) ? list.get(0) : null;

		List<WikiArticleClassifyRes> classifyList = (listRes != null ? listRes
				.getWikiArticleClassifyResList() : null);

		WikiArticleListActivity.setDigestList(activity, listRes != null ? listRes
				.getWikiArticleDigestResList() : null);

		// 将摘要显示在最前页面
		if (classifyList == null)
		{
			// Null categories become an empty list, so the summary can still be inserted.
			classifyList = new ArrayList<WikiArticleClassifyRes>();
		}

		// 添加到第一项摘要
		WikiArticleClassifyRes articleClassifyRes = new WikiArticleClassifyRes();
		articleClassifyRes.setClassifyId(-1l);
		articleClassifyRes.setClassifyName("摘要");
		classifyList.add(0, articleClassifyRes);
		WikiArticleListActivity.setClassifyList(activity, classifyList);

		// Example: two server categories give a size of 3 and show the tabs; zero categories give
		// a size of 1 and show the empty view, even when digests were returned.
		if (classifyList.size() <= 1)
		{
			// 没有分类数据
			WikiArticleListActivity.setViewByStatusOf(activity,
					WikiArticleListActivity.emptyViewStatus());
		}
		else
		{
			WikiArticleListActivity.setViewByStatusOf(activity,
					WikiArticleListActivity.successViewStatus());

			// 初始化
			WikiArticleListActivity.initWikiArticleListOf(activity);
		}

	}

	@Override
	public void onFail(String errorNo, String errorMsg)
	{
		WikiArticleListActivity.endProgressOf(activity);
		// 显示错误页面，点击重新加载
		View failView = WikiArticleListActivity.setViewByStatusOf(activity,
				WikiArticleListActivity.failViewStatus());
		// setViewByStatus can return null, leaving no retry.
		if (failView != null)
		{
			failView.setOnClickListener(new WikiArticleListClickListener(this));
		}

	}

}
