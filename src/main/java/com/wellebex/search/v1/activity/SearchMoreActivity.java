/*
 * Paged list of one category of global search results (apps, hospitals, departments or doctors)
 * for a keyword given in the launch intent. initLayout reads the extras and resolves the category,
 * then builds the paged model, adapter and list view. The model calls loadData for each page.
 * SearchMoreRequestListener takes the category's list from the response and feeds it back, and
 * SearchMoreViewHolderCreator picks the row type from the same category. The helper classes reach
 * private state through the static package-level accessors.
 */
package com.wellebex.search.v1.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.constants.Constant;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListDataModel.PagedListDataHandler;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.PagerHelper;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.util.PromptManager;
import com.wellebex.net.manager.HttpRequestManager;
import com.wellebex.netbus.v1.request.MainRequestCreator;
import com.wellebex.netbus.v1.request.MainRequestManager.GlobalSearchType;
import com.wellebex.search.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 首页搜索更多
 */

public class SearchMoreActivity extends WellebexBaseActivity implements PagedListDataHandler {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView searchLvResult;

    /**
     * Image options shared by every row holder. They are built in getInitData, so they exist only
     * once that returns true.
     */
    private DisplayImageOptions option;
    private String searchKey;
    private int searchNum;
    private String searchType;
    private String searchTitle;
    /**
     * Stays null until getInitData matches a category. The view holder creator, the item-click
     * listener and the request listener all branch on it.
     */
    private GlobalSearchType searchTyleEnum;
    //列表操作
    private PagedListDataModel<Object> pageListDataModel;
    private PagedListViewDataAdapter<Object> mAdapter;

    static GlobalSearchType getSearchTypeEnum(SearchMoreActivity activity) {
        return activity.searchTyleEnum;
    }

    static DisplayImageOptions getOption(SearchMoreActivity activity) {
        return activity.option;
    }

    static PagedListViewDataAdapter<Object> getAdapter(SearchMoreActivity activity) {
        return activity.mAdapter;
    }

    static PagedListDataModel<Object> getPageListDataModel(SearchMoreActivity activity) {
        return activity.pageListDataModel;
    }

    static List<Object> parseListData(SearchMoreActivity activity, List<?> list) {
        return activity.parseData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_more_activity;
    }

    /**
     * Reads the same three extras that getInitData later reads again from the intent.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        searchKey = bundle.getString(Constant.MAIN_SEARCH_KEY);
        searchNum = bundle.getInt(Constant.MAIN_SEARCH_NUM);
        searchType = bundle.getString(Constant.MAIN_SEARCH_TYPE);
    }

    /**
     * Empty override that does not call super, so this screen saves no instance state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initLayout() {
        // An unknown type has already finished the activity, so all list setup is skipped.
        if (!getInitData()) {
            return;
        }
        // With key "abc", a category title T and 12 results, the title reads “abc”的T12条结果.
        wellebexToolBar.setTitle("“" + searchKey + "”的" + searchTitle + searchNum + "条结果");
        setSupportActionBar(wellebexToolBar);
        setToolbarShadow(wellebexToolBar);

        initListView();
    }

    private boolean getInitData() {
        Intent intent = getIntent();
        // The intent must carry extras, because getExtras returns null when there are none. A
        // missing type string falls to the toast-and-finish branch, and a missing count reads as
        // 0.
        Bundle bundle = intent.getExtras();

        searchKey = bundle.getString(Constant.MAIN_SEARCH_KEY);
        searchNum = bundle.getInt(Constant.MAIN_SEARCH_NUM);
        searchType = bundle.getString(Constant.MAIN_SEARCH_TYPE);
        // Matched by enum name, the form in which SearchResultClickListener sends it.
        if (GlobalSearchType.OFF.name().equals(searchType)) {
            searchTyleEnum = GlobalSearchType.OFF;
            searchTitle = getString(R.string.search_main_title1);
        } else if (GlobalSearchType.HOSPITAL.name().equals(searchType)) {
            searchTyleEnum = GlobalSearchType.HOSPITAL;
            searchTitle = getString(R.string.search_main_title2);
        } else if (GlobalSearchType.DEPT.name().equals(searchType)) {
            searchTyleEnum = GlobalSearchType.DEPT;
            searchTitle = getString(R.string.search_main_title3);
        } else if (GlobalSearchType.DOCTOR.name().equals(searchType)) {
            searchTyleEnum = GlobalSearchType.DOCTOR;
            searchTitle = getString(R.string.search_main_title4);
        } else {
            PromptManager.showToast(this, "网络繁忙，请稍后再试");
            finish();
            return false;
        }
        // The same placeholder image is used for empty, failed and loading states. Images are
        // cached in memory and on disk and decoded as RGB_565 to halve bitmap memory.
        option = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.wellebex_ic_default_card)
                .showImageOnFail(R.drawable.wellebex_ic_default_card)
                .showImageOnLoading(R.drawable.wellebex_ic_default_card)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return true;
    }

    private void initListView() {
        // The model has to exist before the adapter that wraps it, and both before the list is
        // bound to them.
        ViewHolderCreator creator = new SearchMoreViewHolderCreator(this);
        // 初始化 PagedListDataModel
        pageListDataModel = new PagedListDataModel<>(this);
        // 创建 PagedListAdapter
        mAdapter = PagerHelper.createListAdapter(this, pageListDataModel, creator);
        // 设置 PagedListView
        PagerHelper.setListView(pageListDataModel, searchLvResult, mAdapter);

        searchLvResult.setOnItemClickListener(new SearchMoreItemClickListener(this));
    }

    /**
     * Called by the paged model for each page. The request carries no category; the listener
     * selects the list afterwards. isRefresh decides which failure hook is used and is passed on
     * to PagerHelper.
     */
    @Override
    public void loadData(int pageIndex, int pageSize, boolean isRefresh) {
        SearchMoreRequestListener listener = new SearchMoreRequestListener(this, isRefresh);
        HttpRequestManager.getInstance().request(
                MainRequestCreator.createGlobalSearchRequest(searchKey, pageIndex, listener,
                        pageSize));
    }

    /**
     * Only an unchecked cast, with no conversion: the list the listener picked is the one handed
     * to the model.
     */
    private List<Object> parseData(List<?> list) {
        return (List<Object>) list;
    }
}
