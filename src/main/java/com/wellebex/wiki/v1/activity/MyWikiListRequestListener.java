/*
 * Handles the response to one page request from MyWikiListActivity. It wraps each returned item in
 * a list row, appends the rows to the paged model and tells the activity whether more pages exist.
 * A listener built with isRefresh true empties the model first, so a reload replaces the list
 * instead of growing it.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.util.CoreToast;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticleListRes;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticlePageListRes;

import java.util.ArrayList;
import java.util.List;

class MyWikiListRequestListener implements IHttpRequestListener<WikiMyArticlePageListRes> {

    final MyWikiListActivity activity;

    private final boolean isRefresh;

    MyWikiListRequestListener(MyWikiListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(WikiMyArticlePageListRes wikiMyArticlePageListRes,
                          List<WikiMyArticlePageListRes> list, String encryResult) {
        activity.dismissLoadingDialog();

        PagedListDataModel<WikiMyArticleListRes> model = MyWikiListActivity.getPageListDataModel(activity);
        if (isRefresh) {
            model.cleanList();
        }
        if (list != null && list.size() != 0) {
            // The total record count is read from the first item only; a null first item counts as
            // a total of zero.
            int total = list.get(0) != null ? list.get(0).getTotalrecord() : 0;

            List<WikiMyArticleListRes> resultList = new ArrayList<>();
            for (WikiMyArticlePageListRes res : list) {
                WikiMyArticleListRes wikiArticleDetailRes = new WikiMyArticleListRes();
                wikiArticleDetailRes.setWikiItem(res);
                resultList.add(wikiArticleDetailRes);
            }

            model.addItemList(resultList);
            // Example: with a total of 25 and pages of 10, after two pages 20 < 25, so more are
            // offered. After the third page 25 is not below 25, and loading stops.
            MyWikiListActivity.loadFinish(activity, model.getItemList().size() < total);
        } else {
            // Also reached by a refresh that returns nothing, which leaves the cleaned model empty
            // so the list shows its empty state.
            MyWikiListActivity.loadFinish(activity, false);
            CoreToast.showMessage(activity, "抱歉，你还没有收藏任何有用的百科知识!");
        }
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        activity.dismissLoadingDialog();
        // 失败后不再加载后续页
        MyWikiListActivity.loadFinish(activity, false);
        CoreToast.showMessage(activity, errorMsg);
    }
}
