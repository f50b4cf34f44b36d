/*
 * Shows the current user's articles as a paged list. The activity is its own page loader: the
 * paged data model calls loadData, which sends a request. That request's MyWikiListRequestListener
 * fills the model and calls loadFinish to redraw the adapter and end the loading state. initLayout
 * registers for login changes and for FavArticleUpdateEvent, and onDestroy unregisters both. The
 * list is reloaded on resume, so changes made on the detail screen show up when the user comes
 * back.
 */
package com.wellebex.wiki.v1.activity;

import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.app.CoreContext;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.NetBus;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticleListRes;
import com.wellebex.netbus.v1.service.UserService;
import com.wellebex.netbus.v1.service.WikiService;
import com.wellebex.wiki.R;
import com.wellebex.wiki.v1.event.FavArticleUpdateEvent;

import java.util.List;

import de.greenrobot.event.EventBus;

public class MyWikiListActivity extends WellebexBaseActivity implements
        IUserStatusListener, PagedListDataModel.PagedListDataHandler {

    /**
     * Flipped on each onResume; see there for which resumes actually reload.
     */
    private boolean shouldRefresh = true;
    private PagedListViewDataAdapter<WikiMyArticleListRes> mAdapter;
    private PagedListDataModel<WikiMyArticleListRes> pageListDataModel;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView myWikiLvList;

    // 供同包回调类访问
    static PagedListViewDataAdapter<WikiMyArticleListRes> getAdapter(MyWikiListActivity activity) {
        return activity.mAdapter;
    }

    static PagedListDataModel<WikiMyArticleListRes> getPageListDataModel(MyWikiListActivity activity) {
        return activity.pageListDataModel;
    }

    /** 一页到达后刷新列表并结束加载状态 */
    static void loadFinish(MyWikiListActivity activity, boolean hasMore) {
        activity.mAdapter.notifyDataSetChanged();
        // The first flag tells the list whether to show its empty state, the second whether to
        // keep offering more pages.
        activity.myWikiLvList.loadMoreFinish(activity.mAdapter.getCount() == 0, hasMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wiki_list;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.wiki_myfollow_title);
        initListView();

        NetBus.getInstance().addUserStatusListener(this);
        EventBus.getDefault().register(this);
    }

    private void initListView() {
        // The adapter reads its rows from the data model set on it below, so the adapter and the
        // list view point at the same model.
        mAdapter = new PagedListViewDataAdapter<>(new MyWikiListViewHolderCreator(this));
        myWikiLvList.setAdapter(mAdapter);

        // The activity is passed as the PagedListDataHandler, so page requests from the list come
        // back into loadData.
        pageListDataModel = new PagedListDataModel<>(this);
        pageListDataModel.setPageSize(CoreContext.pageSize);
        mAdapter.setDataModel(pageListDataModel);
        myWikiLvList.setPagedListDataModel(pageListDataModel);

        myWikiLvList.setOnItemClickListener(new MyWikiListItemClickListener(this));
    }

    //************* IUserStatusListener *******************//

    @Override
    public void onUserLogin() {
        showLoadingDialog();
        // Starts again from page 1 with isClean true, so rows from a previous session are dropped
        // when the response arrives.
        loadData(1, pageListDataModel.getPageSize(), true);
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    //************* PagedListDataHandler *******************//
    @Override
    public void loadData(int currentPage, int pageSize, boolean isClean) {
        // The user id is turned into a string for the service; isClean becomes the listener's
        // refresh flag, which empties the model before the response is added.
        WikiService service = new WikiService(UserService.getInstance().getUserId() + "");
        service.getUserArticlePageList(currentPage, pageSize,
                new MyWikiListRequestListener(this, isClean),
                this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 跳过一次刷新
        if (!shouldRefresh) {
            shouldRefresh = true;
            return;
        }
        // Worked trace: the flag starts true, so the first resume sets it false and reloads. The
        // second resume sees false, resets it to true and returns. The third reloads again, so
        // reloads happen on every other resume.
        shouldRefresh = false;

        // With no usable model, the list is asked to load by itself instead.
        if (pageListDataModel == null || pageListDataModel.getPageSize() < 1) {
            myWikiLvList.autoLoadData();
            return;
        }

        // 列表为空时重新加载第一页
        if (mAdapter.getCount() == 0) {
            loadData(1, 10, true);
        } else {
            showLoadingDialog();
            // Reloads everything shown so far as one large first page: with page index 3 and page
            // size 10, the request asks for page 1 of size 30. The visible rows are then replaced
            // without losing depth.
            loadData(1, pageListDataModel.getCurrentPageIndex() * pageListDataModel.getPageSize(), true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetBus.getInstance().removeUserStatusListener(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(FavArticleUpdateEvent event) {
        // Nothing to patch when no rows are loaded.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // 更新收藏
        if (event.getFavList() != null && event.getFavList().size() > 0) {
            List<WikiMyArticleListRes> allListItems = mAdapter.getDataList();
            for (WikiMyArticleListRes wikiMyArticleListRes : allListItems) {
                for (WikiMyArticleListRes favItem : event.getFavList()
                        ) {
                    // An item matches when both its small module id and its article id equal those
                    // of an event item. Each match gets ifcollect 0, and the adapter is redrawn
                    // once after the whole scan.
                    if (wikiMyArticleListRes.getWikiItem().getSmallmoduleid() == favItem.getWikiItem().getSmallmoduleid()
                            && wikiMyArticleListRes.getWikiItem().getArticleid() == favItem.getWikiItem().getArticleid()) {
                        wikiMyArticleListRes.setIfcollect(0);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();

        }
    }
}
