package com.wellebex.search.v1.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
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
	private DisplayImageOptions option;

	static {
		// These static blocks register this class's native methods; each class that declares
		// native members has one.
		fixHelper.fixfunc(new int[]{3721, 3722, 3723, 3724, 3725, 3726, 3727, 3728});
	}

	public GlobalSearchResultAdapter(Context context) {
		super();
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The avatar options are built once here and shared by every row; RGB_565 halves bitmap
		// memory against ARGB_8888, and the same default avatar covers loading, an empty URI and a
		// failed load.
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
		// The list is kept by reference, not copied, so later changes the caller makes to it show
		// up on the next redraw.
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
	 * Holds the views of one item row; a row carries both a doctor block and a department block,
	 * so one holder serves either kind of result.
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

	/**
	 * Holds the title and "more" text of one section header.
	 */
	private class SectionViewHolder {
		TextView globalSearchResultTvTitle;
		TextView globalSearchResultTvMore;
	}

	/**
	 * Section, row and header methods are declared native, so how sections map to the data set is
	 * not visible in this file.
	 */
	@Override
	public native int getSectionCount();

	@Override
	public native int getCountForSection(int section);

	@Override
	public native Object getItem(int section, int position);

	@Override
	public native long getItemId(int section, int position);

	@Override
	public native View getItemView(int section, int position,
			View convertView, ViewGroup parent);

	@Override
	public native View getSectionHeaderView(int section,
			View convertView, ViewGroup parent);
}
