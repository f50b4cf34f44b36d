package com.wellebex.wiki.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;
import com.wellebex.wiki.v1.event.WikiArticleListInitEvent;

/**
 * 单个指定文章列表
 */
public class WikiArticleListFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {

	/**
	 * Paging state for the article list. Pages are requested from it through loadData.
	 */
	private PagedListDataModel<WikiArticleDigestRes> pageListDataModel;
	private PagedListViewDataAdapter<WikiArticleDigestRes> mAdapter;

	/**
	 * Filled by view injection when the layout is set up.
	 */
	@InjectView
	private RefreshAndMoreListView wikiArticleLvList;

	/**
	 * Other classes in this package read the board id through access$0.
	 */
	private long wikiBoardId;
	private long wikiArticleClassifyId;
	private long wikiModuleId;

	// 是否已经初始化过
	private boolean isInited = false;
	// 是否已经初始化过数据
	private boolean isDataInit = false;
	
	// 记录位置
	private int position = -1;

	static {
		// Native bodies of the class's methods are registered at class load, before any instance
		// is created.
		fixHelper.fixfunc(new int[]{9990, 9991, 9992, 9993, 9994, 9995});
	}

	/**
	 * Static accessor for the parent activity, used by the helper classes.
	 */
	static WellebexBaseActivity access$1(WikiArticleListFragment fragment) {
		return fragment.mParent;
	}

	static RefreshAndMoreListView access$4(WikiArticleListFragment fragment) {
		return fragment.wikiArticleLvList;
	}

	static long access$0(WikiArticleListFragment fragment) {
		return fragment.wikiBoardId;
	}

	static PagedListViewDataAdapter access$3(WikiArticleListFragment fragment) {
		return fragment.mAdapter;
	}

	static PagedListDataModel access$2(WikiArticleListFragment fragment) {
		return fragment.pageListDataModel;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.wellebex.base.fragment.WellebexBaseFragment#getLayoutId()
	 */
	@Override
    protected native int getLayoutId();

	/*
	 * (non-Javadoc)
	 * @see
	 * com.wellebex.base.fragment.WellebexBaseFragment#initLayout()
	 */
	@Override
    protected native void initLayout();
	
	/**
	 * Receives the event that starts this list, on the main thread.
	 */
	public native void onEventMainThread(WikiArticleListInitEvent event);

	private native boolean getInitData();

	/*
	 * (non-Javadoc)
	 * @see
	 * com.wellebex.core.adapter.PagedListDataModel.PagedListDataHandler#loadData
	 * (int, int, boolean)
	 */
	@Override
    public native void loadData(final int fetchIndex, int page,
			final boolean append);
			
	/**
	 * Runs when the fragment is destroyed.
	 */
	@Override
    public native void onDestroy();
}
