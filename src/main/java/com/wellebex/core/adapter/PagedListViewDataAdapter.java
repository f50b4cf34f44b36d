package com.wellebex.core.adapter;

import android.content.Context;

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

    public void setDataModel(PagedListDataModel<T> dataModel) {
        dataList = dataModel.getItemList();
        notifyDataSetChanged();
    }
}
