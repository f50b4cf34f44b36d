/*
 * A vertical LinearLayout that, once inflated, wraps an AbsListView in a swipe-to-refresh
 * container and a LoadMoreViewHandler with a LoadMoreCustomFooter. It feeds both gestures to a
 * paged data model: pull-down goes through onRefresh to refresh, and the end of the list goes to
 * loadMore. An empty view can live in a second swipe container, so enabling and refresh state are
 * applied to both containers whenever the second exists. Callers report each finished page through
 * loadMoreFinish or loadComplete, which stop both spinners and update the footer.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.ui.loadmore.base.LoadMoreViewHandler;

/**
 * <p>自定义组合控件RefreshAndMoreListView</p>
 * <br>实现下拉刷新和上拉加载更多的ListView联合</br>
 */
public class RefreshAndMoreListView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {

    private AbsListView loadMoreView;
    private SwipeRefreshLayout swipeRefreshView;
    private SwipeRefreshLayout emptyRefreshView;
    private PagedListDataModel<?> pagedListDataModel;
    private LoadMoreViewHandler loadMoreHandler;
    /**
     * Whether the footer shows an empty tip; false clears both its text and its image.
     */
    private boolean showEmptyFooter = true;
    private int color = Color.TRANSPARENT;

    /**
     * Id of a child declared inside this view in XML, which init moves into the empty-view
     * container.
     */
    private int emptyViewId = 0; // empty view res id
    private int emptyFooterImage;
    private String emptyFooterText;
    private int emptyFooterLeftPadding, emptyFooterRightPadding,
            emptyFooterDrawablePadding;

    // 绑定本地方法实现
    static {
        fixHelper.fixfunc(new int[]{5330, 5331, 5332, 5333, 5334, 5335, 5336, 5337, 5338, 5339, 5340, 5341});
    }

    // 供内部类访问
    static SwipeRefreshLayout access$0(RefreshAndMoreListView view) {
        return view.swipeRefreshView;
    }

    static SwipeRefreshLayout access$1(RefreshAndMoreListView view) {
        return view.emptyRefreshView;
    }

    static void access$2(RefreshAndMoreListView view, boolean isRefresh) {
        view.loadData(isRefresh);
    }

    public RefreshAndMoreListView(Context context) {
        this(context, null);
    }

    public RefreshAndMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            color = a.getColor(0, color);
            // Styleable indexes 1 to 7 hold the empty view id, the footer flag (default true), the
            // footer image, the footer text and three paddings in pixels; without attributes, all
            // of them keep their field defaults.
            emptyViewId = a.getResourceId(1, 0);
            showEmptyFooter = a.getBoolean(2, true);
            emptyFooterImage = a.getResourceId(3, 0);
            emptyFooterText = a.getString(4);
            emptyFooterLeftPadding = a.getDimensionPixelOffset(5, 0);
            emptyFooterRightPadding = a.getDimensionPixelOffset(6, 0);
            emptyFooterDrawablePadding = a.getDimensionPixelOffset(7, 0);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    public void setPagedListDataModel(PagedListDataModel<?> pagedListDataModel) {
        this.pagedListDataModel = pagedListDataModel;
    }

    private void init() {
        setOrientation(VERTICAL);
        // XML中写在本控件内的空视图
        View emptyView = emptyViewId == 0 ? null : findViewById(emptyViewId);
        // The XML child is detached before inflation so it is not left stacked as a direct child
        // of this LinearLayout; it is added back inside its own swipe container at the end of
        // init.
        if (emptyView != null) {
            removeView(emptyView);
        }
        LayoutInflater.from(getContext()).inflate(R.layout.wellebex_base_refresh_list, this, true);
        swipeRefreshView = (SwipeRefreshLayout) findViewById(R.id.wellebexBaseSwipe);
        swipeRefreshView.setColorSchemeResources(R.color.wellebex_base_progress);
        swipeRefreshView.setBackgroundColor(color);
        swipeRefreshView.setOnRefreshListener(this);
        loadMoreView = (AbsListView) findViewById(R.id.wellebexBaseList);

        String footerText = null;
        // When the flag is false, a null text with image 0 makes the footer hide its empty tip;
        // when it is true and no custom text is given, the default empty string is used.
        if (showEmptyFooter) {
            footerText = emptyFooterText != null ? emptyFooterText : getContext().getString(R.string.wellebex_base_empty);
        }
        LoadMoreCustomFooter footer = new LoadMoreCustomFooter(getContext(), color, showEmptyFooter ? emptyFooterImage : 0,
                footerText, emptyFooterLeftPadding, emptyFooterRightPadding, emptyFooterDrawablePadding);
        // The handler drives load-more on loadMoreView; the footer serves as both its load-more
        // view and its UI handler.
        loadMoreHandler = new LoadMoreViewHandler(loadMoreView);
        loadMoreHandler.setLoadMoreView(footer);
        loadMoreHandler.setLoadMoreUIHandler(footer);
        loadMoreHandler.setLoadMoreHandler(new RefreshAndMoreListView$1(this));
        if (emptyView != null) {
            setEmptyView(emptyView, emptyView.getLayoutParams());
        }
    }

    public void setRefreshEnable(boolean enable) {
        swipeRefreshView.setEnabled(enable);
        if (emptyRefreshView != null) {
            emptyRefreshView.setEnabled(enable);
        }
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
        if (emptyRefreshView != null) {
            emptyRefreshView.setRefreshing(false);
        }
        loadMoreHandler.loadMoreFinish(isEmpty, hasMore);
    }

    /**
     * 设置Adapter
     *
     * @param adapter ListAdapter
     */
    public void setAdapter(ListAdapter adapter) {
        loadMoreView.setAdapter(adapter);
    }

    /**
     * 设置由调用方直接填充数据的Adapter（不经本控件分页）：关闭下拉刷新，数据变化时更新底部的空/无更多提示
     *
     * @param context  宿主界面（旧接口保留）
     * @param listView 本控件（旧接口保留）
     */
    public void setAdapter(ListAdapter adapter, Context context, RefreshAndMoreListView listView) {
        // Each later data change reports loadMoreFinish with the adapter's emptiness and no
        // further pages; for example, an adapter dropping to 0 items reports (true, false).
        setAdapter(adapter);
        setRefreshEnable(false);
        adapter.registerDataSetObserver(new FooterObserver(adapter));
    }

    /**
     * Only onChanged is handled; an invalidated adapter does not update the footer.
     */
    private class FooterObserver extends DataSetObserver {
        private final ListAdapter adapter;

        FooterObserver(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            loadMoreFinish(adapter.isEmpty(), false);
        }
    }

    /**
     * 设置无数据时显示的视图
     *
     * @param emptyView 无数据时显示的视图
     * @param params    布局参数
     */
    public void setEmptyView(@NonNull View emptyView, @Nullable ViewGroup.LayoutParams params) {
        // Any earlier empty container is removed and replaced. This view is passed as its
        // listener, so pulling on the empty view also reaches onRefresh. The frame id must exist
        // in the inflated layout.
        emptyRefreshView = RefreshListView.addEmptyRefreshView((ViewGroup) findViewById(R.id.wellebexBaseRefreshFrame),
                emptyRefreshView, emptyView, params, this);
        // The AbsListView then shows the container instead of itself while its adapter is empty.
        loadMoreView.setEmptyView(emptyRefreshView);
    }

    /**
     * 自动加载数据
     */
    public void autoLoadData() {
        // startRefreshing only posts the spinner change, so the first-page request below goes out
        // before the spinner appears.
        startRefreshing();
        loadData(true);
    }

    /**
     * 开始下拉刷新
     */
    public void startRefreshing() {
        // 刷新动画须在布局后设置
        post(new RefreshAndMoreListView$2(this));
    }

    /**
     * 设置列表项点击监听器
     *
     * @param onItemClickListener 列表项点击监听器
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        loadMoreView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 设置列表项长按监听器
     *
     * @param listener 列表项长按监听器
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        loadMoreView.setOnItemLongClickListener(listener);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    public AbsListView getLoadMoreView() {
        return loadMoreView;
    }

    public AbsListView getListView() {
        return loadMoreView;
    }

    /** 重新加载第一页 */
    public void refresh() {
        autoLoadData();
    }

    /**
     * 一页加载完毕
     *
     * @param noMore  没有下一页
     * @param textRes 提示文字（底部视图给出提示，不另显示）
     */
    public void loadComplete(boolean noMore, int textRes) {
        // isEmpty is true when no model is set or its item list is empty, and hasMore is the
        // negation of noMore; for example, noMore true with ten items gives loadMoreFinish(false,
        // false).
        loadMoreFinish(pagedListDataModel == null || pagedListDataModel.getItemList().isEmpty(), !noMore);
    }
}
