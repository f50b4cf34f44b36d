/*
 * Contract for a list that can load further pages: it takes a footer view, a UI handler and a
 * loading handler, and is told when a load ends.
 */
package com.wellebex.ui.loadmore;

import android.view.View;

/**
 * 支持上拉加载更多的列表
 */
public interface LoadMoreContainer {

    void setLoadMoreView(View view);

    void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * @param emptyResult 本次没有数据
     * @param hasMore     还有下一页
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
