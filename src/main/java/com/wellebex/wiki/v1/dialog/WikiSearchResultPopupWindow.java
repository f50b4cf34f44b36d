/*
 * Full-screen popup that shows wiki search results in a pinned-header list and turns header and
 * row taps into calls on the listener set with setListener. The list adapter is created on the
 * first updateDatas call, and each later call replaces its data.
 */
package com.wellebex.wiki.v1.dialog;

import android.widget.TextView;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.netbus.v1.response.wiki.WikiSearchPageArticleRes;
import com.wellebex.ui.pinnedheaderlistview.PinnedHeaderListView;
import com.wellebex.wiki.v1.adapter.WikiSearchResultAdapter;

import java.util.List;

/**
 * wiki搜索结果弹出框
 */
public class WikiSearchResultPopupWindow extends PopupWindow {

	private Context context;
	private PinnedHeaderListView wikiSearchPhLvResult;
	private WikiSearchResultAdapter mAdapter;
	private WikiSearchResultAdapter.OnWikiSearchResultClickListener mListener;

	static {
		fixHelper.fixfunc(new int[]{450, 451});
	}

	static WikiSearchResultAdapter access$0(WikiSearchResultPopupWindow window) {
		return window.mAdapter;
	}

	static WikiSearchResultAdapter.OnWikiSearchResultClickListener access$1(WikiSearchResultPopupWindow window) {
		return window.mListener;
	}

	/**
	 * wiki搜索结果弹出框初始化
	 * @param context context
	 */
	public WikiSearchResultPopupWindow(Context context) {
		super(context);
		this.context = context;
		// 设置布局
		LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View convertView = inflater.inflate(R.layout.wellebex_popup_wiki_search_result_v1, null);

		wikiSearchPhLvResult = (PinnedHeaderListView) convertView.findViewById(R.id.wikiSearchPhLvResult);
		// 设置悬浮标题是否跟随
		wikiSearchPhLvResult.setPinHeaders(false);
		// The anonymous listener reads mListener at tap time, so a listener set after construction
		// still receives header and row taps.
		wikiSearchPhLvResult.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {

			static {
				fixHelper.fixfunc(new int[]{2374, 2375});
			}

			@Override
			public void onSectionClick(AdapterView<?> adapterView, View view, int section,
					long sectionId) {
				if (mListener != null) {
					// 每组至少一条结果，组 id 取自其文章
					TextView title = (TextView) view.findViewById(R.id.wikiSearchResultTvTitle);
					// The id is read from the section's first digest and the name from the
					// header's own title view, not from the section data.
					mListener.onSectionClick(mAdapter.getItem_2(section, 0).getModuleId(), title.getText().toString());
				}
			}

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int section, int position,
					long id) {
				if (mListener != null) {
					// Rows report their digest's module id, article id and title.
					WikiArticleDigestRes digest = mAdapter.getItem_2(section, position);
					mListener.onItemClick(digest.getModuleId(), digest.getArticleId(),
							digest.getTitle());
				}
			}
		});

		this.setContentView(convertView);
		// The popup fills the available width and height.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 不设置的话，点击其它地方不会关闭
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.WellebexStyleSlidePopupWindow);
		// 捕获外部点击事件
		this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

	}

	/**
	 * 设置item点击事件监听器
	 * 
	 * @param listener item点击事件监听器
	 */
	public void setListener(WikiSearchResultAdapter.OnWikiSearchResultClickListener listener) {
		mListener = listener;
	}

	/**
	 * 数据更新方法
	 */
	public void updateDatas(List<WikiSearchPageArticleRes> searchResultList) {
		if (mAdapter == null) {
			mAdapter = new WikiSearchResultAdapter(context);
			// The adapter takes mListener only here; a listener set later reaches the list taps
			// above but not the header's "more" view.
			mAdapter.setListener(mListener);
			wikiSearchPhLvResult.setAdapter(mAdapter);
		}
		// Null is accepted and leaves the list empty.
		mAdapter.updateDatas(searchResultList);
	}
}
