/*
 * Load-more controller attached to an AbsListView as its scroll listener. Reaching the end of the
 * list or clicking the footer calls tryLoadMore, which starts one load at a time through the
 * LoadMoreHandler and marks it as loading. The host then calls loadMoreFinish, which clears that
 * mark, stores hasMore and updates the UI handler.
 */
package com.wellebex.ui.loadmore.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreHandler;
import com.wellebex.ui.loadmore.LoadMoreUIHandler;

/**
 * 为AbsListView提供加载更多：滚动到底部时请求下一页，点击底部视图也可加载
 */
public class LoadMoreViewHandler implements LoadMoreContainer, AbsListView.OnScrollListener {

    private final AbsListView listView;

    private View footerView;

    private LoadMoreUIHandler uiHandler;

    private LoadMoreHandler loadMoreHandler;

    private boolean loading;

    /**
     * Starts false, so nothing loads until loadMoreFinish has been called with hasMore true.
     */
    private boolean hasMore;

    public LoadMoreViewHandler(AbsListView listView) {
        this.listView = listView;
        // Replaces any scroll listener already set on the list.
        listView.setOnScrollListener(this);
    }

    @Override
    public void setLoadMoreView(View view) {
        // Drops the previous footer before adding the new one; passing null only removes it.
        if (footerView != null && listView instanceof ListView) {
            ((ListView) listView).removeFooterView(footerView);
        }
        footerView = view;
        if (view == null) {
            return;
        }
        // GridView 不支持footer，只在ListView中显示
        if (listView instanceof ListView) {
            ((ListView) listView).addFooterView(view, null, false);
        }
        // The click works whatever the list type.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLoadMore();
            }
        });
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        uiHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (uiHandler != null) {
            uiHandler.onLoadFinish(this, emptyResult, hasMore);
            // onWaitToLoadMore follows onLoadFinish only while more pages remain.
            if (hasMore) {
                uiHandler.onWaitToLoadMore(this);
            }
        }
    }

    private void tryLoadMore() {
        // Ignored while a load runs, when no page remains or when there is no handler; onScroll
        // fires repeatedly at the bottom, and this keeps it to one request.
        if (loading || !hasMore || loadMoreHandler == null) {
            return;
        }
        // Set before the handler is called, so a handler that finishes synchronously leaves it
        // cleared.
        loading = true;
        if (uiHandler != null) {
            uiHandler.onLoading(this);
        }
        loadMoreHandler.onLoadMore(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Triggers when the last item is visible: first item 10, 5 visible and 15 in total gives
        // 15 >= 15; an empty list never triggers.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            tryLoadMore();
        }
    }
}
