/*
 * Shows one classification's wiki articles as a paged list that loads only when first selected.
 * initLayout reads the ids from the fragment arguments, builds the paged model, adapter and list,
 * registers on the EventBus and then delivers itself a WikiArticleListInitEvent. onEventMainThread
 * starts the first load once; after that, paging runs through loadData, which queries WikiService
 * and hands results to WikiArticleListFragment$3.
 */
package com.wellebex.wiki.v1.fragment;

import de.greenrobot.event.EventBus;
import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.netbus.v1.service.WikiService;
import com.wellebex.netbus.v1.response.wiki.WikiArticleClassifyRes;
import com.wellebex.core.app.CoreContext;
import com.wellebex.R;
import android.os.Bundle;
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

	private PagedListDataModel<WikiArticleDigestRes> pageListDataModel;
	private PagedListViewDataAdapter<WikiArticleDigestRes> mAdapter;

	@InjectView
	private RefreshAndMoreListView wikiArticleLvList;

	/**
	 * The board id is passed on to article detail; the module and classification ids select the
	 * page query.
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
		fixHelper.fixfunc(new int[]{9990, 9991, 9992, 9993, 9994, 9995});
	}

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
    protected int getLayoutId() {
		return R.layout.wellebex_fragment_wiki_article_list;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.wellebex.base.fragment.WellebexBaseFragment#initLayout()
	 */
	@Override
    protected void initLayout() {
		// Without a WikiArticleClassifyRes under "data", nothing is built and isInited stays
		// false, so no event ever loads data.
		if (!getInitData()) {
			return;
		}
		// The fragment is the model's handler, so the model's page requests arrive at loadData.
		pageListDataModel = new PagedListDataModel<WikiArticleDigestRes>(this);
		pageListDataModel.setPageSize(CoreContext.pageSize);
		mAdapter = new PagedListViewDataAdapter<WikiArticleDigestRes>(new WikiArticleListFragment$1(this));
		mAdapter.setDataModel(pageListDataModel);
		wikiArticleLvList.setAdapter(mAdapter);
		wikiArticleLvList.setPagedListDataModel(pageListDataModel);
		wikiArticleLvList.setOnItemClickListener(new WikiArticleListFragment$2(this));
		isInited = true;
		EventBus.getDefault().register(this);
		// With position at -1 this direct event always passes the test in onEventMainThread, so
		// the first load starts here.
		onEventMainThread(new WikiArticleListInitEvent(position));
	}
	
	public void onEventMainThread(WikiArticleListInitEvent event) {
		// 本页首次被选中时加载
		if (isInited && !isDataInit && (event.position == position || position < 0)) {
			// The flag is set before loading so later events cannot start a second first load.
			isDataInit = true;
			wikiArticleLvList.autoLoadData();
		}
	}

	private boolean getInitData() {
		Bundle args = getArguments();
		if (args == null || !(args.getSerializable("data") instanceof WikiArticleClassifyRes)) {
			return false;
		}
		wikiArticleClassifyId = ((WikiArticleClassifyRes) args.getSerializable("data")).getClassifyId();
		wikiBoardId = args.getLong(WikiConstant.WIKI_BOARD_ID);
		wikiModuleId = args.getLong(WikiConstant.WIKI_MODULE_ID);
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.wellebex.core.adapter.PagedListDataModel.PagedListDataHandler#loadData
	 * (int, int, boolean)
	 */
	@Override
    public void loadData(final int fetchIndex, int pageSize,
			final boolean isRefresh) {
		// Each request uses a new WikiService tagged with this fragment's toString(), and
		// isRefresh tells WikiArticleListFragment$3 whether to clear the model.
		new WikiService(toString()).getWikiArticlePage(wikiModuleId, wikiArticleClassifyId, fetchIndex, pageSize,
				new WikiArticleListFragment$3(this, isRefresh), mParent);
	}
			
	@Override
    public void onDestroy() {
		// Unregistering stops event delivery to a destroyed fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
