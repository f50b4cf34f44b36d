/*
 * A vertical LinearLayout that inflates a swipe-to-refresh container around a load-more grid and
 * routes both gestures to a paged data model: pull-down calls refresh, and reaching the end calls
 * loadMore. The caller supplies the model and the adapter. After each page arrives, the caller
 * calls loadMoreFinish, which stops the refresh spinner and passes the empty and has-more flags to
 * the grid. Until a model is set, gestures are ignored.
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
import com.wellebex.ui.loadmore.gridview.LoadMoreGridView;

@Deprecated
/**
 * 已废弃
 */
public class RefreshAndLoadMoreGridView extends LinearLayout {

    private LoadMoreGridView loadMoreGridView;
    private SwipeRefreshLayout swipeRefreshView;
    private PagedListDataModel<?> pagedListDataModel;
    int color = Color.TRANSPARENT;

    // 绑定本地方法实现
    static {
        fixHelper.fixfunc(new int[]{2919, 2920, 2921, 2922, 2923, 2924, 2925});
    }

    // 供内部类访问
    static SwipeRefreshLayout access$2(RefreshAndLoadMoreGridView view) {
        return view.swipeRefreshView;
    }

    static LoadMoreGridView access$1(RefreshAndLoadMoreGridView view) {
        return view.loadMoreGridView;
    }

    static void access$0(RefreshAndLoadMoreGridView view, boolean isPullDownToRefresh) {
        view.loadData(isPullDownToRefresh);
    }

    public RefreshAndLoadMoreGridView(Context context) {
        this(context, null);
    }

    public RefreshAndLoadMoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When built from XML, the layout is inflated later in onFinishInflate, after the colour
        // has been read; without attributes it is inflated right away, since onFinishInflate only
        // runs for inflated views.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            // Styleable index 0 is read as a colour, defaulting to transparent, and later becomes
            // the swipe layout's background.
            color = a.getColor(0, color);
            a.recycle();
        } else {
            init(R.layout.wellebex_base_loadmore_grid);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init(R.layout.wellebex_base_loadmore_grid);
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
        swipeRefreshView.setOnRefreshListener(new RefreshAndLoadMoreGridView$1(this));
        loadMoreGridView = (LoadMoreGridView) findViewById(R.id.wellebexBaseGrid);
        // No load-more footer or UI handler is set here; only the load callback is wired.
        loadMoreGridView.setLoadMoreHandler(new RefreshAndLoadMoreGridView$2(this));
    }

    private void loadData(boolean isPullDownToRefresh) {
        if (pagedListDataModel == null) {
            return;
        }
        if (isPullDownToRefresh) {
            pagedListDataModel.refresh();
        } else {
            pagedListDataModel.loadMore();
        }
    }

    public void loadMoreFinish(boolean isEmpty, boolean hasMore) {
        // Used for refresh and load-more results alike; turning off a spinner that is not running
        // has no effect.
        swipeRefreshView.setRefreshing(false);
        loadMoreGridView.loadMoreFinish(isEmpty, hasMore);
    }

    public void setAdapter(ListAdapter adapter) {
        loadMoreGridView.setAdapter(adapter);
    }

    /* 自动加载数据 */
    public void autoLoadData() {
        // 刷新动画须在布局后设置
        post(new RefreshAndLoadMoreGridView$3(this));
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
        loadMoreGridView.setOnItemClickListener(onItemClickListener);
    }


}
