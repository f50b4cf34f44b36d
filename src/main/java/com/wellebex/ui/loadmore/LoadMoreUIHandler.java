/*
 * Callbacks that show the loading, finished and waiting states, each given the container.
 */
package com.wellebex.ui.loadmore;

/**
 * 加载更多的状态显示
 */
public interface LoadMoreUIHandler {

    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);
}
