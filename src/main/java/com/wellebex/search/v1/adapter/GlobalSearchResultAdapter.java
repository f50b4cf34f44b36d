/*
 * Feeds grouped global-search results into a sectioned pinned-header list. Each non-ALL group that
 * has at least one item becomes a section, with at most SHOW_COUNT rows under a header that shows
 * the group's title, its total size and an optional "more" link. Every section lookup goes through
 * shown(), which rebuilds the filtered list from searchResultList on each call, so section indices
 * always refer to the current data after updateDatas. Row taps and header taps become typed
 * callbacks on the IGlobalSearchResultClickListener given to setListener, and nothing is reported
 * while no listener is set.
 */
package com.wellebex.search.v1.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.netbus.v1.response.RespBasicData;
import com.wellebex.netbus.v1.response.main.DeptSearchRes;
import com.wellebex.netbus.v1.response.main.DocSearchRes;
import com.wellebex.netbus.v1.response.main.OffSearchRes;
import com.wellebex.R;
import com.wellebex.search.v1.entity.GlobalSearchResultEntity;
import com.wellebex.search.v1.listener.IGlobalSearchResultClickListener;
import com.wellebex.ui.pinnedheaderlistview.SectionedBaseAdapter;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果适配器
 * 
 */
public class GlobalSearchResultAdapter extends SectionedBaseAdapter {

	/**
	 * 数据集
	 */
	private List<GlobalSearchResultEntity> searchResultList = new ArrayList<GlobalSearchResultEntity>();

	/**
	 * 监听器
	 */
	private IGlobalSearchResultClickListener mListener;

	/**
	 * 基础控件
	 */
	private LayoutInflater mInflater;
	/**
	 * Shared by every row's avatar load. RGB_565 uses two bytes per pixel instead of four, and the
	 * doctor placeholder covers loading, an empty URL and failure alike. Loaded images are cached
	 * both in memory and on disk.
	 */
	private DisplayImageOptions option;

	static {
		fixHelper.fixfunc(new int[]{3721, 3722, 3723, 3724, 3725, 3726, 3727, 3728});
	}

	public GlobalSearchResultAdapter(Context context) {
		super();
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		option = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnLoading(R.drawable.wellebex_app_default_doc_avatar)
				.showImageForEmptyUri(R.drawable.wellebex_app_default_doc_avatar)
				.showImageOnFail(R.drawable.wellebex_app_default_doc_avatar)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * 更新界面数据
	 * 
	 * @param datas
	 */
	public void updateDatas(List<GlobalSearchResultEntity> datas) {
		// Keeps the caller's list itself rather than a copy. It must not be null, because shown()
		// iterates it on every section lookup.
		this.searchResultList = datas;
		notifyDataSetChanged();
	}

	/**
	 * 设置回调监听器
	 * 
	 * @param listener
	 */
	public void setListener(IGlobalSearchResultClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * Caches a row's views once per inflated row. The doctor layout and the plain name/address
	 * layout live in the same row, and getItemView switches between them.
	 */
	private class ItemViewHolder {
		RelativeLayout globalSearchResultDocItem;
		RoundedImageView globalSearchDocLogoView;
		TextView globalSearchDocNameView;
		TextView globalSearchDocOffView;
		TextView globalSearchDocTitleView;
		TextView globalSearchDocGoodat;

		RelativeLayout globalSearchResultDeptItem;
		TextView globalSearchResultDeptNameView;
		TextView globalSearchResultDeptLocationView;
	}

	private class SectionViewHolder {
		TextView globalSearchResultTvTitle;
		TextView globalSearchResultTvMore;
	}

	@Override
	public int getSectionCount() {
		// Counts only the filtered groups. For example, [ALL 5, HOSPITAL 0, DEPT 2, DOCTOR 7]
		// gives 2 sections: DEPT at 0 and DOCTOR at 1.
		return shown().size();
	}

	/** 弹窗中的分组：各类中有结果的（“全部”只作总数，不单列） */
	private List<GlobalSearchResultEntity> shown() {
		// Built fresh on every call, in searchResultList order. A group with null or empty datas
		// is dropped, so no header ever appears without rows.
		List<GlobalSearchResultEntity> out = new ArrayList<GlobalSearchResultEntity>();
		for (GlobalSearchResultEntity entity : searchResultList) {
			if (entity.getSectType() != GlobalSearchType.ALL && entity.getDatas() != null
					&& !entity.getDatas().isEmpty()) {
				out.add(entity);
			}
		}
		return out;
	}

	public void selectItem(int section, int position) {
		// Section and position follow shown(), so in the example above section 1, position 0 is
		// the first doctor. Items of any type other than the three checked below are ignored.
		Object item = getItem(section, position);
		if (mListener == null) {
			return;
		}
		if (item instanceof DocSearchRes) {
			mListener.onSelectDoc((DocSearchRes) item);
		} else if (item instanceof DeptSearchRes) {
			mListener.onSelectDept((DeptSearchRes) item);
		} else if (item instanceof OffSearchRes) {
			mListener.onSelectOff((OffSearchRes) item);
		}
	}

	public void showMore(int section) {
		// Looks the group up again at click time, so a stored section index reads whichever group
		// now sits at that place. The callback carries the group's type and keyword so the caller
		// can open the full list.
		GlobalSearchResultEntity entity = shown().get(section);
		if (mListener != null && entity.isHasMore()) {
			mListener.onShowMore(entity.getSectType(), entity.getMainKeyWords());
		}
	}

	@Override
	public int getCountForSection(int section) {
		// Caps the rows at SHOW_COUNT: a DOCTOR group with 7 items shows 3 rows, and one with 2
		// items shows 2.
		return Math.min(shown().get(section).getDatas().size(), GlobalSearchResultEntity.SHOW_COUNT);
	}

	@Override
	public Object getItem(int section, int position) {
		return shown().get(section).getDatas().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Only the position within the section, so ids repeat across sections.
		return position;
	}

	@Override
	public View getItemView(int section, int position,
			View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.wellebex_item_search_result, parent, false);
			holder = new ItemViewHolder();
			holder.globalSearchResultDocItem = (RelativeLayout) convertView.findViewById(R.id.globalSearchResultDocItem);
			holder.globalSearchDocLogoView = (RoundedImageView) convertView.findViewById(R.id.globalSearchDocLogoView);
			holder.globalSearchDocNameView = (TextView) convertView.findViewById(R.id.globalSearchDocNameView);
			holder.globalSearchDocOffView = (TextView) convertView.findViewById(R.id.globalSearchDocOffView);
			holder.globalSearchDocTitleView = (TextView) convertView.findViewById(R.id.globalSearchDocTitleView);
			holder.globalSearchDocGoodat = (TextView) convertView.findViewById(R.id.globalSearchDocGoodat);
			holder.globalSearchResultDeptItem = (RelativeLayout) convertView.findViewById(R.id.globalSearchResultDeptItem);
			holder.globalSearchResultDeptNameView = (TextView) convertView.findViewById(R.id.globalSearchResultDeptNameView);
			holder.globalSearchResultDeptLocationView = (TextView) convertView.findViewById(R.id.globalSearchResultDeptLocationView);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Every item is read as RespBasicData. Only DocSearchRes gets the doctor layout; every
		// other result type shares the name/address layout.
		RespBasicData item = (RespBasicData) getItem(section, position);
		boolean isDoc = item instanceof DocSearchRes;
		// Both visibilities are set on each bind because a recycled row may have shown the other
		// type before.
		holder.globalSearchResultDocItem.setVisibility(isDoc ? View.VISIBLE : View.GONE);
		holder.globalSearchResultDeptItem.setVisibility(isDoc ? View.GONE : View.VISIBLE);
		if (isDoc) {
			DocSearchRes doc = (DocSearchRes) item;
			ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), holder.globalSearchDocLogoView, option);
			holder.globalSearchDocNameView.setText(doc.getName());
			holder.globalSearchDocOffView.setText(doc.getAddress());
			holder.globalSearchDocTitleView.setText(doc.getTitle());
			holder.globalSearchDocGoodat.setText(doc.getGoodAt());
		} else {
			holder.globalSearchResultDeptNameView.setText(item.getName());
			holder.globalSearchResultDeptLocationView.setText(item.getAddress());
		}
		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section,
			View convertView, ViewGroup parent) {
		SectionViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.wellebex_item_search_section, parent, false);
			holder = new SectionViewHolder();
			holder.globalSearchResultTvTitle = (TextView) convertView.findViewById(R.id.globalSearchResultTvTitle);
			holder.globalSearchResultTvMore = (TextView) convertView.findViewById(R.id.globalSearchResultTvMore);
			convertView.setTag(holder);
		} else {
			holder = (SectionViewHolder) convertView.getTag();
		}
		GlobalSearchResultEntity entity = shown().get(section);
		// Uses the group's full size, not the capped row count. Seven doctors read as the title
		// followed by " 7", while only 3 rows show.
		holder.globalSearchResultTvTitle.setText(convertView.getContext().getString(titleOf(entity.getSectType()))
				+ " " + entity.getDatas().size());
		// isHasMore is true when the flag is set or when datas exceed SHOW_COUNT, so the 7-doctor
		// group always shows the link.
		holder.globalSearchResultTvMore.setVisibility(entity.isHasMore() ? View.VISIBLE : View.GONE);
		// A new listener on each bind keeps the current section index on a recycled header view.
		holder.globalSearchResultTvMore.setOnClickListener(new ItemClickListener(this, section));
		return convertView;
	}

	/**
	 * Maps a group type to its header string. ALL never reaches here through shown(), and any
	 * other type falls through to the default title.
	 */
	private static int titleOf(GlobalSearchType type) {
		switch (type) {
		case HOSPITAL:
			return R.string.search_main_title2;
		case DEPT:
			return R.string.search_main_title3;
		case DOCTOR:
			return R.string.search_main_title4;
		default:
			return R.string.search_main_title1;
		}
	}
}
