/*
 * List row holder for phone entries. createView inflates the row and keeps its three text views;
 * showData fills them from a CallPhoneMsgRes. It shows the phone type, number and remark.
 */
package com.wellebex.bridge.wigdet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

/**
 * 呼叫电话列表ViewHolder
 */
public class CallPhoneListViewHolder extends ViewHolderBase {
	/** 电话号码 */
	private TextView phoneNumTv;
	/** 电话类型 */
	private TextView phoneTypeTv;
	/** 电话备注 */
	private TextView phoneRemarkTv;

	static {
		fixHelper.fixfunc(new int[]{4716, 4717, 4718});
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		// Inflated with a null parent, so the row root's layout parameters are not resolved
		// against a parent here.
		View view = layoutInflater.inflate(R.layout.wellebex_item_call_phone, null);
		phoneTypeTv = (TextView) view.findViewById(R.id.phoneTypeTv);
		phoneNumTv = (TextView) view.findViewById(R.id.phoneNumTv);
		phoneRemarkTv = (TextView) view.findViewById(R.id.phoneRemarkTv);
		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		// Casts the untyped item; an item that is not a CallPhoneMsgRes throws ClassCastException.
		showData(position, (CallPhoneMsgRes) itemData, convertView);
	}

	/**
	 * 展示数据
	 * @param position 位置
	 * @param data 数据
	 * @param convertView 容器
	 */
	public void showData(int position, CallPhoneMsgRes data,
			View convertView) {
		// Uses the views kept by createView, so createView must have run on this holder first.
		phoneTypeTv.setText(data.getPhoneType());
		phoneNumTv.setText(data.getPhoneNum());
		phoneRemarkTv.setText(data.getRemark());
	}

}
