/*
 * Connects a paged data model, its adapter and a RefreshAndMoreListView. setListView wires the
 * three together and starts the first load. Each page that comes back goes through
 * updateListViewDataFromResponse. When the model reports that a load has finished, the listener
 * set here refreshes the adapter and tells the list whether more pages exist.
 */
package com.wellebex.core.adapter;

import android.content.Context;

import com.wellebex.base.view.RefreshAndMoreListView;

import java.util.List;

/**
 * 分页列表：模型、适配器与 RefreshAndMoreListView 的连接
 */
public class PagerHelper {

    public static <T> PagedListViewDataAdapter<T> createListAdapter(Context context, PagedListDataModel<T> model,
            ViewHolderCreator<T> creator) {
        PagedListViewDataAdapter<T> adapter = new PagedListViewDataAdapter<T>(creator);
        adapter.setDataModel(model);
        return adapter;
    }

    /** 绑定列表并加载第一页 */
    public static <T> void setListView(PagedListDataModel<T> model, final RefreshAndMoreListView listView,
            final PagedListViewDataAdapter<T> adapter) {
        listView.setPagedListDataModel(model);
        listView.setAdapter(adapter);
        // Registered before autoLoadData, so the completion of the first page is already heard.
        model.setLoadFinishListener(new PagedListDataModel.LoadFinishListener() {
            @Override
            public void onLoadFinish(boolean isEmpty, boolean hasMore) {
                adapter.notifyDataSetChanged();
                listView.loadMoreFinish(isEmpty, hasMore);
            }
        });
        listView.autoLoadData();
    }

    /** 一页数据返回：刷新时先清空；不足一页即没有更多 */
    public static <T> void updateListViewDataFromResponse(PagedListDataModel<T> model, boolean isRefresh,
            List<T> list) {
        if (isRefresh) {
            model.cleanList();
        }
        model.addItemList(list);
        // With a page size of 10, a page of 10 items gives hasMore true, while 7 items or a null
        // list give false, which ends paging.
        model.loadFinish(list != null && list.size() >= model.getPageSize());
    }
}
