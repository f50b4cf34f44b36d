/*
 * Binds one row of a single-type search result list, using the same row layout as the popup
 * adapter. createView inflates the layout and caches its views in this holder's fields. showData
 * then fills either the doctor part or the name/address part for the given item. The fields point
 * into the view created last, so createView must run before showData on the same instance.
 */
package com.wellebex.search.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.netbus.v1.response.RespBasicData;
import com.wellebex.netbus.v1.response.main.DocSearchRes;
import com.wellebex.search.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 当前类型搜索结果
 * 
 */
public class SearchMoreResultListViewHolder extends ViewHolderBase<Object> {

	/**
	 * 基础控件
	 */
	private RelativeLayout globalSearchResultDocItem;
	private RoundedImageView globalSearchDocLogoView;
	private TextView globalSearchDocNameView;
	private TextView globalSearchDocOffView;
	private TextView globalSearchDocTitleView;
	private TextView globalSearchDocGoodat;

	private RelativeLayout globalSearchResultDeptItem;
	private TextView globalSearchResultDeptNameView;
	private TextView globalSearchResultDeptLocationView;

	/**
	 * Passed in by the owner so rows can share one set of image options; it is used only for the
	 * doctor's photo.
	 */
	private DisplayImageOptions option;

	static {
		fixHelper.fixfunc(new int[]{8657, 8658});
	}

	public SearchMoreResultListViewHolder(DisplayImageOptions option) {
		this.option = option;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		// Inflating without a parent ignores the root's layout_ attributes in the XML, so the row
		// gets the list's default layout params.
		View view = layoutInflater.inflate(R.layout.wellebex_item_search_result, null);
		globalSearchResultDocItem = (RelativeLayout) view.findViewById(R.id.globalSearchResultDocItem);
		globalSearchDocLogoView = (RoundedImageView) view.findViewById(R.id.globalSearchDocLogoView);
		globalSearchDocNameView = (TextView) view.findViewById(R.id.globalSearchDocNameView);
		globalSearchDocOffView = (TextView) view.findViewById(R.id.globalSearchDocOffView);
		globalSearchDocTitleView = (TextView) view.findViewById(R.id.globalSearchDocTitleView);
		globalSearchDocGoodat = (TextView) view.findViewById(R.id.globalSearchDocGoodat);
		globalSearchResultDeptItem = (RelativeLayout) view.findViewById(R.id.globalSearchResultDeptItem);
		globalSearchResultDeptNameView = (TextView) view.findViewById(R.id.globalSearchResultDeptNameView);
		globalSearchResultDeptLocationView = (TextView) view.findViewById(R.id.globalSearchResultDeptLocationView);
		return view;
	}

	@Override
	public void showData(final int position, final Object data, final View footerView) {
		// a doctor gets the doctor row; any other result shows its name and address
		boolean isDoc = data instanceof DocSearchRes;
		// Both parts are set on every call, so a reused row never shows both layouts.
		globalSearchResultDocItem.setVisibility(isDoc ? View.VISIBLE : View.GONE);
		globalSearchResultDeptItem.setVisibility(isDoc ? View.GONE : View.VISIBLE);
		if (isDoc) {
			DocSearchRes doc = (DocSearchRes) data;
			ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), globalSearchDocLogoView, option);
			globalSearchDocNameView.setText(doc.getName());
			globalSearchDocOffView.setText(doc.getAddress());
			globalSearchDocTitleView.setText(doc.getTitle());
			globalSearchDocGoodat.setText(doc.getGoodAt());
		} else {
			// Any non-doctor data must be a RespBasicData, otherwise this cast throws
			// ClassCastException.
			RespBasicData item = (RespBasicData) data;
			globalSearchResultDeptNameView.setText(item.getName());
			globalSearchResultDeptLocationView.setText(item.getAddress());
		}
	}
}
