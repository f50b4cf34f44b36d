/*
 * Tracks paging for a list. refresh and loadMore ask the PagedListDataHandler for page 1 or the
 * next page, and the caller feeds each answer back through onSuccess or onFail. onSuccess appends
 * the page to itemList, clearing it first for page 1, advances pageIndex and tells the
 * LoadFinishListener whether the list is empty and whether more may follow. The refreshing flag
 * tells onSuccess that a plain list answers a refresh, since only page objects carry their own
 * index.
 */
package com.wellebex.core.adapter;

import com.wellebex.core.app.Ioc;
import com.wellebex.core.util.CoreToast;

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

    /**
     * Either a private list or the caller's list from the second constructor, which the model then
     * clears and appends to directly.
     */
    private final List<T> itemList;

    /**
     * Also the hasMore threshold: a page with at least this many items implies another page may
     * exist.
     */
    private int pageSize = 10;

    /** 已加载的页码，0 表示尚未加载 */
    private int pageIndex = 0;

    /** 正在等待的是 refresh() 请求的第1页 */
    private boolean refreshing;

    /**
     * This constructor keeps pageSize at 10 and loads nothing until refresh is called.
     */
    public PagedListDataModel(PagedListDataHandler handler) {
        this.handler = handler;
        itemList = new ArrayList<T>();
    }

    /**
     * @param itemList 数据存放处（如适配器的数据列表，由它通知界面）
     * @param loadNow  是否立即加载第一页
     */
    public PagedListDataModel(PagedListDataHandler handler, List<T> itemList, int pageSize, boolean loadNow) {
        this.handler = handler;
        this.itemList = itemList;
        this.pageSize = pageSize;
        // refresh runs before the constructor returns, so handler must be ready for a loadData
        // call during construction.
        if (loadNow) {
            refresh();
        }
    }

    /**
     * 一页数据返回：page 为分页对象时取其 getPageIndex()、getList()，否则 list 为这一页；第1页先清空
     */
    @SuppressWarnings("unchecked")
    public void onSuccess(Object page, List<?> list, String msg) {
        List<?> items = list;
        // Without a page object the index is inferred: 1 after a refresh, and one past pageIndex
        // otherwise.
        int index = refreshing ? 1 : pageIndex + 1;
        refreshing = false;
        // A page object's public getList and getPageIndex replace the inferred values. If either
        // lookup fails, items becomes null and nothing is added; when only getPageIndex fails,
        // index keeps its inferred value.
        if (page != null) {
            try {
                items = (List<?>) page.getClass().getMethod("getList").invoke(page);
                index = ((Number) page.getClass().getMethod("getPageIndex").invoke(page)).intValue();
            } catch (ReflectiveOperationException e) {
                items = null;
            }
        }
        // An index of 1 or less clears earlier items; for example, after pages 1 and 2 a refresh
        // result replaces both.
        if (index <= 1) {
            cleanList();
        }
        // addItemList advances pageIndex even when items is null, so such a page still counts as
        // loaded. For example, after a clear, pageIndex goes from 0 to 1.
        addItemList((List<T>) items);
        // Only a full page reports hasMore: with pageSize 10, ten items mean more may follow and
        // seven mark the end.
        loadFinish(items != null && items.size() >= pageSize);
    }

    /**
     * The toast uses the application from Ioc, so no activity is needed. pageIndex stays the same,
     * so the next loadMore asks for the same page again.
     */
    public void onFail(String code, String msg) {
        CoreToast.showMessage(Ioc.getIoc().getApplication(), msg);
        loadFinish(false);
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

    /**
     * The next loadMore requests one past this value.
     */
    public void setIndexFromServer(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<T> getItemList() {
        return itemList;
    }

    /**
     * Resetting pageIndex along with the items makes the next page requested after a clear page 1.
     */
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

    /**
     * Ends a load with hasMore false and touches neither the items nor the page counter.
     */
    public void refreshFailed() {
        loadFinish(false);
    }

    public void loadMoreFailed() {
        loadFinish(false);
    }

    /**
     * isEmpty reflects the whole itemList, not just the last page.
     */
    void loadFinish(boolean hasMore) {
        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinish(itemList.isEmpty(), hasMore);
        }
    }

    public void refresh() {
        // Set before loadData so that a reply delivered synchronously still sees it.
        refreshing = true;
        handler.loadData(1, pageSize, true);
    }

    public void loadMore() {
        // Clears a pending refresh flag, so the reply is numbered pageIndex + 1.
        refreshing = false;
        handler.loadData(pageIndex + 1, pageSize, false);
    }
}
