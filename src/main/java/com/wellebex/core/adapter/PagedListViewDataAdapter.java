/*
 * A list adapter whose rows come from a paged data model. setDataModel points the adapter's
 * dataList at the list returned by the model's getItemList and refreshes the view. The constructor
 * that takes a Context instead fills dataList with a LiveList, which refreshes the view itself on
 * a bulk add or a clear. Callers then fill or empty the rows through getDatas or clearMAdapter.
 */
package com.wellebex.core.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 数据来自PagedListDataModel的Adapter
 */
public class PagedListViewDataAdapter<T> extends ListViewDataAdapter<T> {

    public PagedListViewDataAdapter(ViewHolderCreator<T> viewHolderCreator) {
        super(viewHolderCreator);
    }

    /** rootId：列表项根视图的id（视图由ViewHolder建立） */
    public PagedListViewDataAdapter(Context context, int rootId, ViewHolderCreator<T> viewHolderCreator) {
        this(viewHolderCreator);
    }

    /** 数据列表增删即刷新界面，分页模型可直接存放于 getDatas() */
    public PagedListViewDataAdapter(ViewHolderCreator<T> viewHolderCreator, Context context) {
        this(viewHolderCreator);
        dataList = new LiveList();
    }

    public List<T> getDatas() {
        return dataList;
    }

    public void clearMAdapter() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * addAll and clear call notifyDataSetChanged right after they change the contents, so the view
     * follows without a separate call.
     */
    private class LiveList extends ArrayList<T> {
        @Override
        public boolean addAll(Collection<? extends T> c) {
            boolean changed = super.addAll(c);
            notifyDataSetChanged();
            return changed;
        }

        @Override
        public void clear() {
            super.clear();
            notifyDataSetChanged();
        }
    }

    public void setDataModel(PagedListDataModel<T> dataModel) {
        dataList = dataModel.getItemList();
        notifyDataSetChanged();
    }
}
