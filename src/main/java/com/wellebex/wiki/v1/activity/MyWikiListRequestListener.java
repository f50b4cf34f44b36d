package com.wellebex.wiki.v1.activity;

import com.wellebex.core.util.CoreToast;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticleListRes;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticlePageListRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the followed-articles page response. isRefresh decides how an empty result clears the
 * adapter.
 */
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
        // The dialog is dismissed before any branch, so it never stays up after a response.
        activity.dismissLoadingDialog();

        if (list != null && list.size() != 0) {
            if (list.get(0) != null) {
                // The total record count is read from the first element only; a null first element
                // counts as zero records.
                MyWikiListActivity.getPageListDataModel(activity)
                        .setTotalRecords(list.get(0).getTotalrecord());
            } else {
                MyWikiListActivity.getPageListDataModel(activity).setTotalRecords(0);
            }

            List<WikiMyArticleListRes> resultList = new ArrayList<>();
            // Each response item is wrapped in a list row object, keeping the original order.
            for (WikiMyArticlePageListRes res : list) {
                WikiMyArticleListRes wikiArticleDetailRes = new WikiMyArticleListRes();
                wikiArticleDetailRes.setWikiItem(res);
                resultList.add(wikiArticleDetailRes);
            }

            // Always false here, because this branch runs only when the list is non-empty.
            boolean isStartFlag = false;
            if (resultList.size() == 0) {
                isStartFlag = true;
            }
            MyWikiListActivity.getPageListDataModel(activity).setData(resultList, isStartFlag);

        } else {
            // On a refresh the adapter gets null, otherwise an empty list.
            if (isRefresh) {
                MyWikiListActivity.getAdapter(activity).setData(null);
            } else {
                MyWikiListActivity.getAdapter(activity).setData(new ArrayList<WikiMyArticleListRes>());
            }
            MyWikiListActivity.getPageListDataModel(activity).setTotalRecords(0);
            CoreToast.showMessage(activity, "抱歉，你还没有收藏任何有用的百科知识!");
        }
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        activity.dismissLoadingDialog();
        // Resetting the total to 0 before reporting the failure stops further page loads.
        MyWikiListActivity.getPageListDataModel(activity).setTotalRecords(0);
        MyWikiListActivity.getPageListDataModel(activity).onLoadFailed(errorNo, errorMsg, new ArrayList<WikiMyArticleListRes>());
    }
}
