/*
 * Applies the result of the follow-status check to the follow button. Only a true response shows
 * the followed state; a null or false response and a failed request all show not followed. Every
 * path enables again the button that the check disabled.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class WikiArticleFavCheckRequestListener implements IHttpRequestListener<Boolean> {

    final WikiArticleDetailActivity activity;

    WikiArticleFavCheckRequestListener(WikiArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean response, List<Boolean> list, String encryResult) {
        if (response == null) {
            WikiArticleDetailActivity.setUnFollowStatusOf(activity);
            return;
        }

        // 关注状态
        if (response) {
            WikiArticleDetailActivity.setFollowStatusOf(activity);
        } else {
            WikiArticleDetailActivity.setUnFollowStatusOf(activity);
        }
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        WikiArticleDetailActivity.setUnFollowStatusOf(activity);
    }
}
