/*
 * A vertical LinearLayout that, once inflated, wraps an AbsListView in a swipe-to-refresh
 * container and does no paging of its own: the caller supplies the OnRefreshListener that loads
 * data and calls stopRefreshing when done. An optional empty view sits in a second swipe container
 * inside the same frame. The listener, the enabled flag and the refresh state are applied to both
 * containers whenever the second exists. Its static addEmptyRefreshView also builds that second
 * container for RefreshAndMoreListView.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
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

/**
 * <p>自定义组合控件RefreshListView</p>
 * <br>实现下拉刷新的ListView联合</br>
 */

public class RefreshListView extends LinearLayout {

    private AbsListView listView;
    /**
     * Kept so that a container built later by setEmptyView, and autoLoadData, can use the same
     * listener.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private SwipeRefreshLayout swipeRefreshView;
    private SwipeRefreshLayout emptyRefreshView;
    int color = Color.TRANSPARENT;
    /**
     * Id of an XML child of this view that init moves into the empty-view container; 0 means none.
     */
    int emptyViewId = 0;

    // 绑定本地方法实现
    static {
        fixHelper.fixfunc(new int[]{3229, 3230, 3231, 3232, 3233, 3234, 3235, 3236, 3237, 3238, 3239, 3240});
    }

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            color = a.getColor(0, color);
            // Index 0 is read as the swipe background colour and index 1 as the empty view id;
            // without attributes, both keep their defaults.
            emptyViewId = a.getResourceId(1, 0);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init(R.layout.wellebex_base_refresh_list);
    }

    private void init(int layoutId) {
        setOrientation(VERTICAL);
        // XML中写在本控件内的空视图
        View emptyView = emptyViewId == 0 ? null : findViewById(emptyViewId);
        if (emptyView != null) {
            // Detached before inflation so the child is not left as a direct sibling of the
            // inflated list; it goes back in through setEmptyView.
            removeView(emptyView);
        }
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        swipeRefreshView = (SwipeRefreshLayout) findViewById(R.id.wellebexBaseSwipe);
        swipeRefreshView.setColorSchemeResources(R.color.wellebex_base_progress);
        swipeRefreshView.setBackgroundColor(color);
        listView = (AbsListView) findViewById(R.id.wellebexBaseList);
        if (emptyView != null) {
            // The listener is still null at this point, but setOnRefreshListener later installs it
            // on this container too, so either order of calls works.
            setEmptyView(emptyView, emptyView.getLayoutParams());
        }
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefreshView.setOnRefreshListener(onRefreshListener);
        if (emptyRefreshView != null) {
            emptyRefreshView.setOnRefreshListener(onRefreshListener);
        }
        this.onRefreshListener = onRefreshListener;
    }

    public void setRefreshEnabled(boolean enabled) {
        swipeRefreshView.setEnabled(enabled);
        if (emptyRefreshView != null) {
            emptyRefreshView.setEnabled(enabled);
        }
    }

    /**
     * 开始下拉刷新
     */
    public void startRefreshing() {
        swipeRefreshView.setRefreshing(true);
        if (emptyRefreshView != null) {
            emptyRefreshView.setRefreshing(true);
        }
    }

    public void stopRefreshing() {
        swipeRefreshView.setRefreshing(false);
        if (emptyRefreshView != null) {
            emptyRefreshView.setRefreshing(false);
        }
    }

    public boolean isRefreshing() {
        // True while either container shows its spinner.
        return swipeRefreshView.isRefreshing() || (emptyRefreshView != null && emptyRefreshView.isRefreshing());
    }

    /**
     * 设置Adapter
     *
     * @param adapter ListAdapter
     */
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setEmptyView(@NonNull View emptyView, @Nullable ViewGroup.LayoutParams params) {
        // Any previous empty container is removed first, so repeated calls keep a single empty
        // container in the frame.
        emptyRefreshView = addEmptyRefreshView((ViewGroup) findViewById(R.id.wellebexBaseRefreshFrame),
                emptyRefreshView, emptyView, params, onRefreshListener);
        // AdapterView shows this container in place of the list while the adapter is empty.
        listView.setEmptyView(emptyRefreshView);
    }

    /**
     * 空视图也放在可下拉刷新的容器中，替换 frame 里原有的那个（RefreshAndMoreListView 也用）
     */
    static SwipeRefreshLayout addEmptyRefreshView(ViewGroup frame, SwipeRefreshLayout old, View emptyView,
            ViewGroup.LayoutParams params, SwipeRefreshLayout.OnRefreshListener listener) {
        // Each call drops the old container from the frame and builds a new one; emptyView must
        // have no parent, because addView throws otherwise, which is why init detaches the XML
        // child first.
        if (old != null) {
            frame.removeView(old);
        }
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(frame.getContext());
        refresh.setColorSchemeResources(R.color.wellebex_base_progress);
        refresh.setOnRefreshListener(listener);
        refresh.addView(emptyView, params != null ? params
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The new container is sized to fill the frame whatever params the empty view got.
        frame.addView(refresh, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return refresh;
    }

    public boolean hasEmptyView() {
        return emptyRefreshView != null;
    }

    /**
     * 自动加载数据
     */
    public void autoLoadData() {
        // 刷新动画须在布局后设置
        post(new RefreshListView$1(this));
        // The listener runs at once, before the posted startRefreshing, so loading begins before
        // the spinner shows; with no listener, only the spinner turns on.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * 设置列表项点击监听器
     *
     * @param onItemClickListener 列表项点击监听器
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 设置列表项长按监听器
     *
     * @param listener 列表项长按监听器
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.setOnItemLongClickListener(listener);
    }

    public AbsListView getListView() {
        return listView;
    }
}
