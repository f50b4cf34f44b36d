package com.wellebex.core.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据：记录已加载的页码，由PagedListDataHandler请求数据
 */
public class PagedListDataModel<T> {

    public interface PagedListDataHandler {
        /**
         * @param pageIndex 页码，从1开始
         * @param isRefresh true 重新加载第一页
         */
        void loadData(int pageIndex, int pageSize, boolean isRefresh);
    }

    private final PagedListDataHandler handler;

    private final List<T> itemList = new ArrayList<T>();

    private int pageSize = 10;

    /** 已加载的页码，0 表示尚未加载 */
    private int pageIndex = 0;

    public PagedListDataModel(PagedListDataHandler handler) {
        this.handler = handler;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPageIndex() {
        return pageIndex;
    }

    public void setIndexFromServer(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void cleanList() {
        itemList.clear();
        pageIndex = 0;
    }

    public void addItemList(List<T> items) {
        if (items != null) {
            itemList.addAll(items);
        }
        pageIndex++;
    }

    /** 一页加载结束的通知（PagerHelper 用它更新列表） */
    public interface LoadFinishListener {
        void onLoadFinish(boolean isEmpty, boolean hasMore);
    }

    private LoadFinishListener loadFinishListener;

    public void setLoadFinishListener(LoadFinishListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    public void refreshFailed() {
        loadFinish(false);
    }

    public void loadMoreFailed() {
        loadFinish(false);
    }

    void loadFinish(boolean hasMore) {
        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinish(itemList.isEmpty(), hasMore);
        }
    }

    public void refresh() {
        handler.loadData(1, pageSize, true);
    }

    public void loadMore() {
        handler.loadData(pageIndex + 1, pageSize, false);
    }
}
