/*
 * A ListView that meets the LoadMoreContainer contract by forwarding every call to one
 * LoadMoreViewHandler built around this list. The list itself keeps no load-more state, so the
 * footer view, the UI handler, the load handler and the finish signal all reach that handler
 * unchanged.
 */
package com.wellebex.ui.loadmore.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreHandler;
import com.wellebex.ui.loadmore.LoadMoreUIHandler;
import com.wellebex.ui.loadmore.base.LoadMoreViewHandler;

/**
 * 可上拉加载更多的ListView
 */
public class LoadMoreListView extends ListView implements LoadMoreContainer {

    /**
     * Built with this list as its host while fields are initialized, which happens before either
     * constructor body runs, so every constructor gets it.
     */
    private final LoadMoreViewHandler handler = new LoadMoreViewHandler(this);

    public LoadMoreListView(Context context) {
        super(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLoadMoreView(View view) {
        handler.setLoadMoreView(view);
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler uiHandler) {
        handler.setLoadMoreUIHandler(uiHandler);
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
        handler.setLoadMoreHandler(loadMoreHandler);
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        handler.loadMoreFinish(emptyResult, hasMore);
    }
}
