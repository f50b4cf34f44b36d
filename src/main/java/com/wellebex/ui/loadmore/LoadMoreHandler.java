/*
 * Callback that starts loading the next page; it receives the container, on which loadMoreFinish
 * ends the load.
 */
package com.wellebex.ui.loadmore;

public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
