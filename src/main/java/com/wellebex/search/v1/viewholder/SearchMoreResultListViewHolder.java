package com.wellebex.search.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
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
	 * Image options come from the caller so one configuration can be shared by all rows.
	 */
	private DisplayImageOptions option;

	static {
		fixHelper.fixfunc(new int[]{8657, 8658});
	}

	/**
	 * The option object is stored without copying, so later changes by the caller take effect here
	 * too.
	 */
	public SearchMoreResultListViewHolder(DisplayImageOptions option) {
		this.option = option;
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	@Override
	public native void showData(final int position, final Object data, final View footerView);
}
