/*
 * Seeds a ListViewDataAdapter at construction. setItemList copies the items, so later changes to
 * data are not seen.
 */
package com.wellebex.core.adapter;

import android.content.Context;

import java.util.List;

/**
 * 固定数据的列表适配器
 */
public class CommonAdapter<T> extends ListViewDataAdapter<T> {

    public CommonAdapter(Context context, List<T> data, ViewHolderCreator<T> viewHolderCreator) {
        super(viewHolderCreator);
        setItemList(data);
    }
}
