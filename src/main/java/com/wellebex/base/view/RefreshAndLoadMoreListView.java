/*
 * A vertical LinearLayout that inflates a swipe-to-refresh container around a load-more list and
 * attaches a LoadMoreCustomFooter as both its footer and its UI handler. Pull-down is routed to
 * the paged data model's refresh, and the end of the list to its loadMore. The spinner stops
 * either when the caller reports a page through loadMoreFinish or when the adapter given to
 * setAdapter notifies a data change. Gestures do nothing until setPagedListDataModel is called.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.ui.loadmore.listview.LoadMoreListView;

/**
 * <p>自定义组合控件RefreshAndLoadMoreListView</p>
 * <br>实现下拉刷新和上拉加载更多的ListView联合</br>
 */
@Deprecated
public class RefreshAndLoadMoreListView extends LinearLayout {

    private LoadMoreListView loadMoreListView;
    private SwipeRefreshLayout swipeRefreshView;
    private PagedListDataModel<?> pagedListDataModel;
    int color = Color.TRANSPARENT;

    // 绑定本地方法实现
    static {
        fixHelper.fixfunc(new int[]{8596, 8597, 8598, 8599, 8600, 8601, 8602});
    }

    // 供内部类访问
    static SwipeRefreshLayout access$2(RefreshAndLoadMoreListView view) {
        return view.swipeRefreshView;
    }

    static LoadMoreListView access$1(RefreshAndLoadMoreListView view) {
        return view.loadMoreListView;
    }

    static void access$0(RefreshAndLoadMoreListView view, boolean isRefresh) {
        view.loadData(isRefresh);
    }

    public RefreshAndLoadMoreListView(Context context) {
        // With no attributes, the two-argument constructor skips inflation, so it is done here; an
        // instance built from XML inflates in onFinishInflate instead.
        this(context, null);
        init(R.layout.wellebex_base_loadmore_list);
    }

    public RefreshAndLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            // Index 0 of the styleable is read as a colour, default transparent, and becomes both
            // the swipe background and the footer background.
            color = a.getColor(0, color);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init(R.layout.wellebex_base_loadmore_list);
    }

    public void setPagedListDataModel(PagedListDataModel<?> pagedListDataModel) {
        this.pagedListDataModel = pagedListDataModel;
    }

    private void init(int layoutId) {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        swipeRefreshView = (SwipeRefreshLayout) findViewById(R.id.wellebexBaseSwipe);
        swipeRefreshView.setColorSchemeResources(R.color.wellebex_base_progress);
        swipeRefreshView.setBackgroundColor(color);
        swipeRefreshView.setOnRefreshListener(new RefreshAndLoadMoreListView$1(this));
        loadMoreListView = (LoadMoreListView) findViewById(R.id.wellebexBaseList);
        // The footer gets no image, no paddings and the default empty text, so an empty result
        // shows that text.
        LoadMoreCustomFooter footer = new LoadMoreCustomFooter(getContext(), color, 0,
                getContext().getString(R.string.wellebex_base_empty), 0, 0, 0);
        // One footer object is both the view added to the list and the handler that receives its
        // load-state changes.
        loadMoreListView.setLoadMoreView(footer);
        loadMoreListView.setLoadMoreUIHandler(footer);
        loadMoreListView.setLoadMoreHandler(new RefreshAndLoadMoreListView$2(this));
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新数据
     */
    private void loadData(boolean isRefresh) {
        if (pagedListDataModel == null) {
            return;
        }
        if (isRefresh) {
            pagedListDataModel.refresh();
        } else {
            pagedListDataModel.loadMore();
        }
    }

    /**
     * 加载完毕
     *
     * @param isEmpty 是否为空数据
     * @param hasMore 是否还有下一页
     */
    public void loadMoreFinish(boolean isEmpty, boolean hasMore) {
        swipeRefreshView.setRefreshing(false);
        loadMoreListView.loadMoreFinish(isEmpty, hasMore);
    }

    /**
     * 设置Adapter
     *
     * @param adapter ListAdapter
     */
    public void setAdapter(ListAdapter adapter) {
        // 数据变化时结束下拉刷新
        adapter.registerDataSetObserver(new RefreshAndLoadMoreListView$4(this));
        // Each setAdapter call registers one more observer on the adapter it is given, and a null
        // adapter fails at that registration.
        loadMoreListView.setAdapter(adapter);
    }

    /**
     * 自动加载数据
     */
    public void autoLoadData() {
        // 刷新动画须在布局后设置
        post(new RefreshAndLoadMoreListView$3(this));
        // The first-page request goes out at once, while the spinner appears only when the posted
        // runnable runs.
        loadData(true);
    }

    /**
     * 设置列表项点击监听器
     *
     * @param onItemClickListener 列表项点击监听器
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        loadMoreListView.setOnItemClickListener(onItemClickListener);
    }

}
