/*
 * Row holder for IguideDeptRes results: createView inflates the result row and keeps two
 * TextViews, and showData writes the department name and the district into them. createView must
 * run before showData.
 */
package com.wellebex.iguide.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.iguide.IguideDeptRes;

/**
 * 结果列表 ViewHolder，减少findViewById 调用提高效率
 *
 */
public class ResultListViewHolder extends ViewHolderBase {

	private TextView iguideTvDeptName;
	private TextView iguideTvDistrict;

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.wellebex_item_iguide_result, null);
		iguideTvDeptName = (TextView) view.findViewById(R.id.iguideTvDeptName);
		iguideTvDistrict = (TextView) view.findViewById(R.id.iguideTvDistrict);
		return view;
	}

	@Override
	public void showData(int position, Object itemData,View viewClick) {
		// Casts the generic item to IguideDeptRes; an item of any other type throws
		// ClassCastException here.
		showData(position, (IguideDeptRes) itemData, viewClick);
	}

	public void showData(int position, IguideDeptRes mIguideDeptRes,View viewClick) {
		iguideTvDeptName.setText(mIguideDeptRes.deptName);
		iguideTvDistrict.setText(mIguideDeptRes.district);
	}
}
