/*
 * Base for list item holders. createView returns whatever onInitViewHolderView builds, and
 * showData passes the item on to onFillViewHolder with the stored context, so a subclass overrides
 * either of these pairs.
 */
package com.wellebex.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 列表项的ViewHolder：createView建立视图，showData填充数据
 * （或由onInitViewHolderView、onFillViewHolder实现）
 */
public abstract class ViewHolderBase<T> {

    protected Context context;

    public ViewHolderBase() {
    }

    public ViewHolderBase(Context context) {
        this.context = context;
    }

    public View createView(LayoutInflater layoutInflater) {
        return onInitViewHolderView();
    }

    /**
     * context stays null when the no-argument constructor was used.
     */
    public void showData(int position, T itemData, View convertView) {
        onFillViewHolder(context, position, itemData);
    }

    protected View onInitViewHolderView() {
        return null;
    }

    public void onFillViewHolder(Context context, int position, T data) {
    }
}
