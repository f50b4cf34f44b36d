/*
 * Feeds a single picker wheel from a plain list of strings, showing each entry in the shared item
 * layout. It shows the second comma-separated field of an entry when there is one. Changes on this
 * wheel affect no other wheel.
 */
package com.wellebex.bridge.wigdet.multiWheelDialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.wigdet.multiWheelDialog.adapter.base.MultiWheelBaseAdapter;
import com.wellebex.ui.wheel.AbstractWheel;

import java.util.List;

/**
 * 不需要联动的Wheel
 */
public class SingleWheelAdapter extends MultiWheelBaseAdapter<String> {
	/**
	 * Stored by reference from setDataList; null means no items.
	 */
	private List<String> dataList;

	public SingleWheelAdapter(Context context) {
		super(context, R.layout.threelink_picker_data_layout, 0);
		setItemTextResource(R.id.country_name);
	}

	@Override
	public List<String> getDataList() {
		return dataList;
	}
	
	static {
		fixHelper.fixfunc(new int[]{2250, 2251, 2252, 2253});
	}

	@Override
	public void setDataList(List<String> data) {
		this.dataList = data;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// 数据项为 "代码,名称,..." 时显示名称
		String[] parts = dataList.get(index).split(",");
		// "010,North,x" splits into three parts and shows "North"; "North" has no comma, gives one
		// part and is shown whole.
		return parts.length > 1 ? parts[1] : parts[0];
	}

    @Override
    public int getItemsCount() {
        // A null list counts as empty, so nothing is drawn before setDataList.
        return dataList == null ? 0 : dataList.size();
    }
	
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		return super.getItem(index, convertView, parent);
	}
	
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue, int index,
			List<MultiWheelBaseAdapter<String>> mList, LinearLayout ll) {
		// 单个滚轮，没有联动
	}

}
