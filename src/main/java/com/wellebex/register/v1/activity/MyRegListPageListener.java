/*
 * Handles one paged registration-list response for MyRegListActivity. On refresh it replaces the
 * list, and on load-more it appends to it. It also carries a scroll position to restore after a
 * refresh. loadData creates a new instance for each request, holding the position captured when
 * the request was sent.
 */
package com.wellebex.register.v1.activity;

import android.widget.ListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.netbus.v1.response.register.RegisterListRes;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.register.RegisterPageListRes;

import java.util.List;

/**
 * 异步获取预约列表
 */

class MyRegListPageListener implements IHttpRequestListener<RegisterPageListRes> {
    /**
     * 活动对象
     */
    final MyRegListActivity activity;
    /**
     * 是否重新刷新
     */
    private final boolean isRefresh;
    /**
     * 滚动到预约条目现在到位置
     */
    private final int scrollPos;
    /**
     * 滚动到当前预约条目距离列表顶部到距离
     */
    private final int scrollTop;

    static {
        fixHelper.fixfunc(new int[]{3557, 3558, 3559});
    }

    MyRegListPageListener(MyRegListActivity activity, boolean isRefresh, int scrollPos, int scrollTop) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.scrollPos = scrollPos;
        this.scrollTop = scrollTop;
    }

    @Override
    public void onFail(String s, String s1) {
        activity.showToast(s1);
        if (isRefresh) {
            // Tells the model which kind of load failed, based on how this request was started.
            MyRegListActivity.getDataModel(activity).refreshFailed();
        } else {
            MyRegListActivity.getDataModel(activity).loadMoreFailed();
        }
    }


    public void onSuccess(RegisterPageListRes pageListRes, List<RegisterPageListRes> data, String message) {
        PagedListDataModel<RegisterListRes> model = MyRegListActivity.getDataModel(activity);
        if (isRefresh) {
            // Clearing only on refresh keeps the earlier pages when loading more.
            model.cleanList();
        }
        List<RegisterListRes> list = pageListRes.getList();
        model.addItemList(list);
        model.setIndexFromServer(pageListRes.getPageIndex());
MyRegListActivity.getAdapter(activity).notifyDataSetChanged();
        // A null list, or fewer items than the page size, marks the last page: with page size 10,
        // a page of 7 ends paging, while exactly 10 allows another request.
        MyRegListActivity.getListView(activity).loadComplete(list == null || list.size() < model.getPageSize(), 0);
        // Scroll is restored only after a refresh and only when the list had been scrolled past
        // its first row; load-more leaves the current position alone.
        if (isRefresh && scrollPos > 0) {
            ((ListView) MyRegListActivity.getListView(activity).getListView()).setSelectionFromTop(scrollPos, scrollTop);
        }
    }
}
