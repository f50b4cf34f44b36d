package com.wellebex.core.adapter;

/**
 * 数据来自PagedListDataModel的Adapter
 */
public class PagedListViewDataAdapter<T> extends ListViewDataAdapter<T> {

    public PagedListViewDataAdapter(ViewHolderCreator<T> viewHolderCreator) {
        super(viewHolderCreator);
    }

    public void setDataModel(PagedListDataModel<T> dataModel) {
        dataList = dataModel.getItemList();
        notifyDataSetChanged();
    }
}
