/*
 * Shows global search results in a full-screen popup over a pinned-header list. The
 * GlobalSearchResultAdapter is created on the first updateDatas and reused afterwards. The
 * listener is kept here as well, so it reaches the adapter whichever of setListener and
 * updateDatas runs first. Row clicks go to the adapter's selectItem and header clicks go to
 * showMore, and these turn them into listener callbacks.
 */
package com.wellebex.search.v1.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.search.v1.adapter.GlobalSearchResultAdapter;
import com.wellebex.search.v1.entity.GlobalSearchResultEntity;
import com.wellebex.search.v1.listener.IGlobalSearchResultClickListener;
import com.wellebex.ui.pinnedheaderlistview.PinnedHeaderListView;

import java.util.List;

/**
 * 首页全局搜索结果浮动层
 * 
 */
public class GlobalSearchResultPopupWindow extends PopupWindow {

	/**
	 * 全局搜索结果列表
	 */
	private PinnedHeaderListView globalSearchPhLvResult;

	/**
	 * 适配器
	 */
	private GlobalSearchResultAdapter mAdapter;

	/**
	 * Kept only to build the adapter lazily in updateDatas.
	 */
	private Context context;

	/**
	 * 回调监听器
	 */
	private IGlobalSearchResultClickListener mListener;

	static {
		fixHelper.fixfunc(new int[]{4, 5});
	}

	public GlobalSearchResultPopupWindow(Context context) {
		super(context);

		this.context = context;

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater
				.inflate(R.layout.wellebex_popup_search_search_result_v1, null);
		globalSearchPhLvResult = (PinnedHeaderListView) contentView
				.findViewById(R.id.globalSearchPhLvResult);

		globalSearchPhLvResult.setPinHeaders(false); // 是否粘性
		globalSearchPhLvResult
				.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
					static {
						fixHelper.fixfunc(new int[]{2434, 2435});
					}

					@Override
					public void onItemClick(
							AdapterView<?> adapterView, View view, int section,
							int position, long id) {
						// Section and position already match the adapter's filtered sections, so
						// they pass straight through.
						mAdapter.selectItem(section, position);
					}

					@Override
					public void onSectionClick(
							AdapterView<?> adapterView, View view, int section,
							long id) {
						mAdapter.showMore(section);
					}
				});

		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);

		// Focusable lets the popup take touch and key events, and outside touch lets a tap outside
		// it dismiss it.
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.WellebexStyleSlidePopupWindow);
		// -1 is the ARGB colour 0xFFFFFFFF, an opaque white background.
		setBackgroundDrawable(new ColorDrawable(-1));
	}

	/**
	 * 更新数据
	 * 
	 * @param searchResultList
	 */
	public void updateDatas(
			List<GlobalSearchResultEntity> searchResultList) {
		// The adapter is attached once; later calls only swap its data.
		if (mAdapter == null) {
			mAdapter = new GlobalSearchResultAdapter(context);
			mAdapter.setListener(mListener);
			globalSearchPhLvResult.setAdapter(mAdapter);
		}
		mAdapter.updateDatas(searchResultList);
	}

	/**
	 * 设置回调监听器
	 * 
	 * @param listener
	 */
	public void setListener(
			IGlobalSearchResultClickListener listener) {
		mListener = listener;
		if (mAdapter != null) {
			mAdapter.setListener(listener);
		}
	}
}
