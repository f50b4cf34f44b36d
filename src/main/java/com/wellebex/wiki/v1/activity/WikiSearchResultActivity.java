/*
 * Shows paged article results for one keyword within one module. initBundle reads the keyword,
 * module id and title from the intent and finishes when the keyword is null or the id is 0.
 * initLayout then builds the paged model and adapter, attaches both to the list and calls
 * autoLoadData. The model calls loadData with a page index, size and refresh flag, and the
 * callback for that request, WikiSearchResultActivity$3, updates the model and the list's loading
 * state.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.netbus.v1.service.WikiService;
import com.wellebex.core.util.CoreToast;
import com.wellebex.core.app.CoreContext;
import com.wellebex.R;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;

public class WikiSearchResultActivity extends WellebexBaseActivity implements PagedListDataModel.PagedListDataHandler {
    @InjectView
    private Toolbar wellebexToolBar;
    private String keyWord;
    private PagedListViewDataAdapter<WikiArticleDigestRes> mAdapter;
    /**
     * Module id taken from WIKI_MODULE_ID; a value of 0 is treated as missing.
     */
    private long mateId;
    private PagedListDataModel<WikiArticleDigestRes> pageListDataModel;
    private String title;
    @InjectView
    private RefreshAndMoreListView wikiArticleLvList;

    // native method bodies are registered by fixHelper
    static {
        fixHelper.fixfunc(new int[]{3088, 3089, 3090, 3091, 3092, 3093, 3094});
    }

    static RefreshAndMoreListView access$2(WikiSearchResultActivity activity) {
        return activity.wikiArticleLvList;
    }

    static PagedListViewDataAdapter access$1(WikiSearchResultActivity activity) {
        return activity.mAdapter;
    }

    static PagedListDataModel access$0(WikiSearchResultActivity activity) {
        return activity.pageListDataModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_wiki_search_result;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(title);
        initListView();
        wikiArticleLvList.autoLoadData();
    }

    private boolean getInitData() {
        keyWord = getIntent().getStringExtra(WikiConstant.WIKI_SEARCH_KEY);
        mateId = getIntent().getLongExtra(WikiConstant.WIKI_MODULE_ID, 0);
        title = getIntent().getStringExtra(WikiConstant.WIKI_MODULE_NAME);
        // An empty keyword passes this check; only a null keyword is rejected.
        return keyWord != null && mateId != 0;
    }

    private void initListView() {
        // The activity is passed as the PagedListDataHandler, so the model asks this activity for
        // each page through loadData.
        pageListDataModel = new PagedListDataModel<WikiArticleDigestRes>(this);
        pageListDataModel.setPageSize(CoreContext.pageSize);
        mAdapter = new PagedListViewDataAdapter<WikiArticleDigestRes>(new WikiSearchResultActivity$1(this));
        // The adapter and the list view share one model, so items appended by the callback are
        // what the adapter shows after notifyDataSetChanged.
        mAdapter.setDataModel(pageListDataModel);
        wikiArticleLvList.setAdapter(mAdapter);
        wikiArticleLvList.setPagedListDataModel(pageListDataModel);
        wikiArticleLvList.setOnItemClickListener(new WikiSearchResultActivity$2(this));
    }

    @Override
    public void loadData(int pageIndex, int pageSize, boolean isRefresh) {
        // Each page request gets its own callback carrying isRefresh, and that flag decides
        // whether the response clears the model before appending.
        new WikiService(toString()).searchModuleArticles(keyWord, mateId, pageIndex, pageSize, new WikiSearchResultActivity$3(this, isRefresh), this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (!getInitData()) {
            CoreToast.showMessage(this, "数据异常");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the keyword and module id under the intent extra keys; getInitData itself reads
        // only from the intent.
        bundle.putString(WikiConstant.WIKI_SEARCH_KEY, keyWord);
        bundle.putLong(WikiConstant.WIKI_MODULE_ID, mateId);
    }
}
