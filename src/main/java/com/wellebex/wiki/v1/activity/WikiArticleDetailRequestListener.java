/*
 * Receives the article detail response and ends the progress view on both success and failure. A
 * null article shows the empty view. Otherwise it shows the success view, hands the article to the
 * config for display and starts the follow-status check. On failure it makes the fail view retry
 * the request when tapped.
 */
package com.wellebex.wiki.v1.activity;

import android.view.View;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDetailRes;

import java.util.List;

class WikiArticleDetailRequestListener implements IHttpRequestListener<WikiArticleDetailRes> {

    final WikiArticleDetailActivity activity;

    WikiArticleDetailRequestListener(WikiArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WikiArticleDetailRes wikiArticleDetailRes, List<WikiArticleDetailRes> list, String encryResult) {
        WikiArticleDetailActivity.endProgressOf(activity);
        if (wikiArticleDetailRes == null) {
            WikiArticleDetailActivity.setViewByStatusOf(activity, WikiArticleDetailActivity.emptyViewStatus());
            return;
        }
        // The success view is selected before the text is filled in.
        WikiArticleDetailActivity.setViewByStatusOf(activity, WikiArticleDetailActivity.successViewStatus());

        // 显示文字内容
        WikiArticleDetailActivity.getArticleDetailConfig(activity).initArticleInfo(wikiArticleDetailRes);

        // 检测是否收藏
        WikiArticleDetailActivity.checkFollowArticleStatusOf(activity);
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        WikiArticleDetailActivity.endProgressOf(activity);
        // 显示错误页面，点击重新加载
        View failView = WikiArticleDetailActivity.setViewByStatusOf(activity,
                WikiArticleDetailActivity.failViewStatus());
        // setViewByStatus can return null, in which case no retry is offered.
        if (failView != null) {
            failView.setOnClickListener(new WikiArticleDetailRetryClickListener(this));
        }
    }
}
