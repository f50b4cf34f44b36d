package com.wellebex.core.adapter;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 列表项的ViewHolder：createView建立视图，showData填充数据
 */
public abstract class ViewHolderBase<T> {

    public abstract View createView(LayoutInflater layoutInflater);

    public abstract void showData(int position, T itemData, View convertView);
}
