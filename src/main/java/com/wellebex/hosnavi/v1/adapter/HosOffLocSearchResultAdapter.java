package com.wellebex.hosnavi.v1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.netbus.v1.response.hos.HosOffLocRes;
import com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups search results by section key; section order comes from the key array built in
 * updateDatas, not from the map.
 */
public class HosOffLocSearchResultAdapter extends SectionedBaseAdapter {

	private Map<String, List<HosOffLocRes>> offLocMap;
	private LayoutInflater mInflater;
	private String[] searchResultSectionList; //组标

	public HosOffLocSearchResultAdapter(LayoutInflater inflater) {
		mInflater = inflater;
	}

	@Override
	public Object getItem(int section, int position) {
		// Throws if updateDatas has not run yet, since both the map and the key array are still
		// null.
		return offLocMap.get(searchResultSectionList[section]).get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		return position;
	}

	@Override
	public int getSectionCount() {
		return this.searchResultSectionList.length;
	}

	@Override
	public int getCountForSection(int section) {
		return offLocMap.get(searchResultSectionList[section]).size();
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
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Same lookup as getItem, going through getSection so item rows and headers use one key
		// order.
		HosOffLocRes res = offLocMap.get(getSection(section)).get(position);
		holder.offLocSearchResultTvName.setText(res.getOfName());
		holder.offLocSearchResultTvAddr.setText(res.getLocation());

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
		holder.offLocSearchResultTvLetter.setText((String) getSection(section));

		return convertView;
	}

	/**
	 * Typed form of getItem, so callers need no cast.
	 */
	public HosOffLocRes getItem_2(int section, int position) {
		return offLocMap.get(searchResultSectionList[section]).get(position);
	}

	public String getSection(int section) {
		return searchResultSectionList[section];
	}

	/**
	 * The map is kept by reference, not copied; later changes to its lists show up on the next
	 * redraw, but added or removed keys only appear after another call here.
	 */
	public void updateDatas(Map<String, List<HosOffLocRes>> offLocMap) {
		this.offLocMap = offLocMap;
		Set<String> letters = offLocMap.keySet();
		Iterator<String> iterators = letters.iterator();
		searchResultSectionList = new String[letters.size()];
		int count = 0;
		while (iterators.hasNext()) {
			// Copies the keys into an array so sections can be indexed by position and sorted.
			searchResultSectionList[count++] = iterators.next();
		}
		// Sorts descending, e.g. keys "A","C","B" become "C","B","A".
		Arrays.sort(searchResultSectionList, new SectionComparator());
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
