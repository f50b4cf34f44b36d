/*
 * Base for the text adapter of one wheel in a multi-wheel dialog. Subclasses supply a typed data
 * list and an onChanged that receives the moved wheel, its old and new positions, its index, all
 * the adapters and the layout.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog.adapter.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 多滚轮对话框中一个滚轮的数据；onChanged 在本滚轮当前项变化时联动后面的滚轮
 */
public abstract class MultiWheelBaseAdapter<T> extends AbstractWheelTextAdapter {

	protected MultiWheelBaseAdapter(Context context, int itemResource, int itemTextResource) {
		super(context, itemResource, itemTextResource);
	}

	public abstract List<T> getDataList();

	public abstract void setDataList(List<T> data);

	public abstract void onChanged(AbstractWheel wheel, int oldValue, int newValue, int index,
			List<MultiWheelBaseAdapter<T>> mList, LinearLayout ll);
}
