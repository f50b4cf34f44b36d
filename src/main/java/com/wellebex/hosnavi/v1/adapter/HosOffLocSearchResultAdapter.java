/*
 * Backs a pinned-header list with search results grouped into sections. Each HosOffLocRes in the
 * list is one section: its sectionName becomes the header text and its items become the rows. The
 * base adapter asks for section and row counts, then for header and row views by section index and
 * in-section position, and every lookup reads the current list directly, so the indexes must match
 * it. updateListDatas swaps in a new list and triggers a redraw, and rows reuse recycled views
 * through holder objects kept in view tags.
 */
package com.wellebex.hosnavi.v1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.netbus.v1.response.hos.HosOffLocDetail;
import com.wellebex.netbus.v1.response.hos.HosOffLocRes;
import com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter;

import java.util.List;

/**
 * Groups search results by section (a building), in the order given.
 */
public class HosOffLocSearchResultAdapter extends SectionedBaseAdapter {

	/**
	 * The list is never copied, so the adapter reads the caller's list and later changes to it
	 * show after the next notify.
	 */
	private List<HosOffLocRes> offLocList; //每组一个建筑
	private LayoutInflater mInflater;

	public HosOffLocSearchResultAdapter(Context context, List<HosOffLocRes> offLocList) {
		mInflater = LayoutInflater.from(context);
		this.offLocList = offLocList;
	}

	@Override
	public Object getItem(int section, int position) {
		return offLocList.get(section).getItem(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Ids are in-section positions, so the first row of every section gets id 0.
		return position;
	}

	@Override
	public int getSectionCount() {
		return offLocList.size();
	}

	@Override
	public int getCountForSection(int section) {
		return offLocList.get(section).items.size();
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.wellebex_hosnavi_offlistlayout, null);
			holder = new ItemViewHolder();
			holder.offLocSearchResultTvName = (TextView) convertView
					.findViewById(R.id.offLocSearchResultTvName);
			holder.offLocSearchResultTvAddr = (TextView) convertView
					.findViewById(R.id.offLocSearchResultTvAddr);
			// The holder goes under a keyed tag because the plain tag is given the row's
			// HosOffLocDetail below.
			convertView.setTag(R.id.offLocSearchResultTvName, holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag(R.id.offLocSearchResultTvName);
		}
		HosOffLocDetail res = offLocList.get(section).getItem(position);
		holder.offLocSearchResultTvName.setText(res.getLocationName());
		holder.offLocSearchResultTvAddr.setText(res.getAddress());
		// 点击时取行的地点
		convertView.setTag(res);

		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		SectionViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.wellebex_hosnavi_offletterlayout, null);
			holder = new SectionViewHolder();
			holder.offLocSearchResultTvLetter = (TextView) convertView
					.findViewById(R.id.offLocSearchResultTvLetter);
			convertView.setTag(holder);
		} else {
			holder = (SectionViewHolder) convertView.getTag();
		}
		holder.offLocSearchResultTvLetter.setText(getSection(section));

		return convertView;
	}

	public String getSection(int section) {
		return offLocList.get(section).sectionName;
	}

	/**
	 * Replaces the list reference and redraws, and all later section and row lookups use the new
	 * list.
	 */
	public void updateListDatas(List<HosOffLocRes> offLocList) {
		this.offLocList = offLocList;
		notifyDataSetChanged();
	}

	private class SectionViewHolder {
		/**
		 * 用于显示字母.
		 */
		TextView offLocSearchResultTvLetter;
	}

	private class ItemViewHolder {
		TextView offLocSearchResultTvAddr;
		TextView offLocSearchResultTvName;
	}
}
