/*
 * Backs a ListView with its own list and delegates row views to holders made by a
 * ViewHolderCreator. getView creates a holder only when the recycled view has none and tags the
 * view with it, then always calls showData for the position.
 */
package com.wellebex.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过ViewHolderCreator生成列表项的Adapter
 */
public class ListViewDataAdapter<T> extends BaseAdapter {

    private final ViewHolderCreator<T> viewHolderCreator;

    /**
     * Subclasses that change this list directly must call notifyDataSetChanged themselves.
     */
    protected List<T> dataList = new ArrayList<T>();

    public ListViewDataAdapter(ViewHolderCreator<T> viewHolderCreator) {
        this.viewHolderCreator = viewHolderCreator;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Copies into the existing list rather than adopting itemList, so the caller's list stays
     * separate from getDataList. A null itemList just clears the list.
     */
    public void setItemList(List<T> itemList) {
        dataList.clear();
        if (itemList != null) {
            dataList.addAll(itemList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id does not follow its item when the data changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBase<T> holder;
        // A recycled view whose tag is not a ViewHolderBase is discarded and a new one is built.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolderBase)) {
            holder = viewHolderCreator.createViewHolder(position);
            convertView = holder.createView(LayoutInflater.from(parent.getContext()));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderBase<T>) convertView.getTag();
        }
        holder.showData(position, getItem(position), convertView);
        return convertView;
    }
}
