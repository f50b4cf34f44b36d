/*
 * Applies the outcome of an unfollow request: success shows the not-followed state without reading
 * the returned value, and failure restores the followed state and shows a toast. Both paths enable
 * again the button that was disabled before the request.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.core.util.CoreToast;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class WikiArticleUnfollowRequestListener implements IHttpRequestListener<Boolean> {

    final WikiArticleDetailActivity activity;

    WikiArticleUnfollowRequestListener(WikiArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean aBoolean, List<Boolean> list,
                          String encryResult) {
        WikiArticleDetailActivity.setUnFollowStatusOf(activity);
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        WikiArticleDetailActivity.setFollowStatusOf(activity);
        CoreToast.showMessage(activity, "取消关注失败");
    }
}
