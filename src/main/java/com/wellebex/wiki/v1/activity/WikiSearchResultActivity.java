package com.wellebex.wiki.v1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;

/**
 * Paged list of articles for a keyword; loadData is called by the paging model for each page.
 */
public class WikiSearchResultActivity extends WellebexBaseActivity implements PagedListDataModel.PagedListDataHandler {
    @InjectView
    private Toolbar wellebexToolBar;
    private String keyWord;
    private PagedListViewDataAdapter<WikiArticleDigestRes> mAdapter;
    /**
     * mateId, keyWord and title come from the bundle and are saved again for recreation.
     */
    private long mateId;
    private PagedListDataModel<WikiArticleDigestRes> pageListDataModel;
    private String title;
    @InjectView
    private RefreshAndMoreListView wikiArticleLvList;

    // native method bodies are registered by fixHelper
    static {
        // Seven ids for the seven native methods, including loadData and the bundle handlers.
        fixHelper.fixfunc(new int[]{3088, 3089, 3090, 3091, 3092, 3093, 3094});
    }

    static RefreshAndMoreListView access$2(WikiSearchResultActivity activity) {
        return activity.wikiArticleLvList;
    }

    static PagedListViewDataAdapter access$1(WikiSearchResultActivity activity) {
        return activity.mAdapter;
    }

    /**
     * The paging model is exposed so the response listener can report results and page state.
     */
    static PagedListDataModel access$0(WikiSearchResultActivity activity) {
        return activity.pageListDataModel;
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getInitData();

    private native void initListView();

    /**
     * Called by the paging model with two paging ints and a refresh flag; the flag is passed on to
     * the response listener.
     */
    @Override
    public native void loadData(int i, int i2, boolean z);

    @Override
    protected native void initBundle(Bundle bundle);

    @Override
    protected native void onSaveInstanceState(Bundle bundle);
}
