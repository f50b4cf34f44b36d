package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.ali.fixHelper;
import com.wellebex.R;

/**
 * <p>自定义组合控件RefreshListView</p>
 * <br>实现下拉刷新的ListView联合</br>
 */

public class RefreshListView extends LinearLayout {

    private AbsListView listView;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private SwipeRefreshLayout swipeRefreshView;
    private SwipeRefreshLayout emptyRefreshView;
    int color = Color.TRANSPARENT;
    /**
     * Zero means no empty view is named in XML.
     */
    int emptyViewId = 0;

    // 绑定本地方法实现
    static {
        // Twelve ids, one per native method in this class.
        fixHelper.fixfunc(new int[]{3229, 3230, 3231, 3232, 3233, 3234, 3235, 3236, 3237, 3238, 3239, 3240});
    }

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Reads the colour at index 0 and the empty view id at index 1; both keep their
            // defaults when absent.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            color = a.getColor(0, color);
            emptyViewId = a.getResourceId(1, 0);
            // Recycle after the last read.
            a.recycle();
        }
    }

    @Override
    protected native void onFinishInflate();

    private native void init(int layoutId);

    /**
     * Call after inflation: swipeRefreshView is used without a null check, while emptyRefreshView
     * is checked.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefreshView.setOnRefreshListener(onRefreshListener);
        if (emptyRefreshView != null) {
            emptyRefreshView.setOnRefreshListener(onRefreshListener);
        }
        // Keeps the listener after setting it on both layouts, so the same listener covers the
        // list and the empty view.
        this.onRefreshListener = onRefreshListener;
    }

    public native void setRefreshEnabled(boolean enabled);

    /**
     * 开始下拉刷新
     */
    public native void startRefreshing();

    public native void stopRefreshing();

    public native boolean isRefreshing();

    /**
     * 设置Adapter
     *
     * @param adapter ListAdapter
     */
    public native void setAdapter(ListAdapter adapter);

    public native void setEmptyView(@NonNull View emptyView, @Nullable ViewGroup.LayoutParams params);

    public native boolean hasEmptyView();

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

    /**
     * 设置列表项长按监听器
     *
     * @param listener 列表项长按监听器
     */
    public native void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener);

    /**
     * Null until inflation has created the list.
     */
    public AbsListView getListView() {
        return listView;
    }
}
