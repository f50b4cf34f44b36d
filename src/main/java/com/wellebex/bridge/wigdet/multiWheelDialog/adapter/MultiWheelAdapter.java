/*
 * Feeds one wheel of a linked multi-wheel picker from a tree of ListControl items, showing each
 * item's name in the shared item layout. When a wheel's selection changes, onChanged passes the
 * change down the wheels after it. Each following adapter gets the children of the selected item,
 * is reset to index 0 and is set again on its wheel. Adapter i+1 in mList must match child i+1 of
 * the LinearLayout, and that child must be an AbstractWheel.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.wigdet.multiWheelDialog.adapter.base.MultiWheelBaseAdapter;
import com.wellebex.bridge.wigdet.multiWheelDialog.entity.ListControl;
import com.wellebex.ui.wheel.AbstractWheel;

import java.util.List;

public class MultiWheelAdapter extends MultiWheelBaseAdapter<ListControl> {
	/**
	 * Kept as given by setDataList, not copied, and read by getItemText, getItemsCount and
	 * onChanged.
	 */
	private List<ListControl> dataList;

	public MultiWheelAdapter(Context context) {
		super(context, R.layout.threelink_picker_data_layout, 0);
		setItemTextResource(R.id.country_name);
	}

	@Override
	public void setDataList(List<ListControl> data) {
		this.dataList = data;
	}

	@Override
	public List<ListControl> getDataList() {
		return dataList;
	}

	static {
		fixHelper.fixfunc(new int[]{6210, 6211, 6212, 6213, 6214});
	}

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }
    
    @Override
    protected  CharSequence getItemText(int index) {
        // Expects dataList to be set and index to be in range; unlike getItemsCount this does not
        // check for null.
        return dataList.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty, so a wheel shows no items before it gets data.
        return dataList == null ? 0 : dataList.size();
    }
    
    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue,
			int index, List<MultiWheelBaseAdapter<ListControl>> mList, LinearLayout ll) {
		changeNextAdapters(dataList, mList, index, newValue, ll);
	}
	    
	private void changeNextAdapters(List<ListControl> list, List<MultiWheelBaseAdapter<ListControl>> mList,
			int index, int value, LinearLayout linearLayout) {
		// 下一个滚轮换成选中项的下一级，并从第一项开始依次联动
		if (index + 1 >= mList.size() || list == null || value >= list.size()) {
			// Stops after the last wheel, on a level with no list, or when the selected value is
			// past the list's end; with three wheels, a change on wheel 2 returns here at once.
			return;
		}
		List<ListControl> children = list.get(value).getChildren();
		MultiWheelBaseAdapter<ListControl> next = mList.get(index + 1);
		next.setDataList(children);
		// Resetting to 0 matches the 0 passed below, so each deeper wheel shows the children of
		// its first item.
		next.setCurrentIndex(0);
		((AbstractWheel) linearLayout.getChildAt(index + 1)).setViewAdapter(next);
		// With wheels 0 to 2 and wheel 0 moved to value 3, wheel 1 gets item 3's children and
		// wheel 2 gets the children of that level's first item; a null child list empties the
		// wheel and ends the chain.
		changeNextAdapters(children, mList, index + 1, 0, linearLayout);
	}
}
