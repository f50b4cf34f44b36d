package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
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
        // Seven ids, one per native method in this class.
        fixHelper.fixfunc(new int[]{8596, 8597, 8598, 8599, 8600, 8601, 8602});
    }

    // 供内部类访问
    static SwipeRefreshLayout access$2(RefreshAndLoadMoreListView view) {
        return view.swipeRefreshView;
    }

    static LoadMoreListView access$1(RefreshAndLoadMoreListView view) {
        return view.loadMoreListView;
    }

    /**
     * isRefresh true reloads from the first page; false requests the next page.
     */
    static void access$0(RefreshAndLoadMoreListView view, boolean isRefresh) {
        view.loadData(isRefresh);
    }

    public RefreshAndLoadMoreListView(Context context) {
        this(context, null);
    }

    public RefreshAndLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Reads only the colour at index 0; with no attrs, the colour stays transparent.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            color = a.getColor(0, color);
            // Recycle after the last read; the TypedArray is shared and must not be kept.
            a.recycle();
        }
    }

    @Override
    protected native void onFinishInflate();

    /**
     * Stores the model only; it must be set before the first load, because loadData uses it.
     */
    public void setPagedListDataModel(PagedListDataModel<?> pagedListDataModel) {
        this.pagedListDataModel = pagedListDataModel;
    }

    private native void init(int layoutId);

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新数据
     */
    private native void loadData(boolean isRefresh);

    /**
     * 加载完毕
     *
     * @param isEmpty 是否为空数据
     * @param hasMore 是否还有下一页
     */
    public native void loadMoreFinish(boolean isEmpty, boolean hasMore);

    /**
     * 设置Adapter
     *
     * @param adapter ListAdapter
     */
    public native void setAdapter(ListAdapter adapter);

    /**
     * 自动加载数据
     */
    public native void autoLoadData();

    /**
     * 设置列表项点击监听器
     *
     * @param onItemClickListener 列表项点击监听器
     */
    public native void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener);

}
