/*
 * Applies the outcome of a follow request: success shows the followed state without reading the
 * returned value, and failure shows not followed plus a toast.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.core.util.CoreToast;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class WikiArticleFollowRequestListener implements IHttpRequestListener<Boolean> {

    final WikiArticleDetailActivity activity;

    WikiArticleFollowRequestListener(WikiArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean aBoolean, List<Boolean> list,
                          String encryResult) {
        WikiArticleDetailActivity.setFollowStatusOf(activity);
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        WikiArticleDetailActivity.setUnFollowStatusOf(activity);
        CoreToast.showMessage(activity, "关注失败");

    }
}
