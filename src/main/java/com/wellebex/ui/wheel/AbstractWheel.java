/*
 * Turns a single-choice ListView into a wheel whose current index lives in the adapter, not the
 * view. Clicks call setCurrentItem, which updates the adapter index and the checked row, redraws
 * the rows and fires change listeners. The item-click and scroll callbacks are installed once in
 * the constructor and fan out to the three listener lists. setViewAdapter must run before
 * setCurrentItem, because the adapter is dereferenced there.
 */
package com.wellebex.ui.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择滚轮：一列可选项，点选的项为当前项（选中项高亮）；当前项的序号由适配器保存
 */
public abstract class AbstractWheel extends ListView {

    /**
     * Kept alongside ListView's own adapter so the wheel can read and write the current index
     * without casting.
     */
    private AbstractWheelTextAdapter viewAdapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    protected AbstractWheel(Context context) {
        this(context, null);
    }

    protected AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single choice lets setItemChecked keep exactly one row checked, which gives the
        // highlighted state.
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is updated before clicked listeners run, so each listener already sees
                // position as the current index.
                setCurrentItem(position);
                for (OnWheelClickedListener listener : clickingListeners) {
                    listener.onItemClicked(AbstractWheel.this, position);
                }
            }
        });
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (OnWheelScrollListener listener : scrollingListeners) {
                    // Only IDLE and TOUCH_SCROLL are reported, so a fling produces no start event,
                    // only a finish once it settles.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        listener.onScrollingFinished(AbstractWheel.this);
                    } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                        listener.onScrollingStarted(AbstractWheel.this);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        setAdapter(adapter);
        // The row checked first is whatever index the adapter already holds, which is 0 for a
        // fresh adapter.
        setItemChecked(adapter.getCurrentIndex(), true);
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** 当前项的数据（适配器的 getItem） */
    public Object getCurrentItem() {
        // For adapters that do not override getItem(int), this is the row's text, and it is null
        // when the index is out of range.
        return viewAdapter == null ? null : viewAdapter.getItem(viewAdapter.getCurrentIndex());
    }

    /** 当前项的编码：数据的 toString() 为 "编码,名称,..." 时的编码，没有时为 null */
    public String getCurrentItemCode() {
        Object item = getCurrentItem();
        // Takes the text before the first comma: "A1,Name" gives "A1", while ",Name", "" and a
        // null item all end up as null.
        String code = item == null ? "" : item.toString().split(",")[0];
        return code.isEmpty() ? null : code;
    }

    public int getCurrentItemIndex() {
        // Without an adapter this reports 0, the same as a real first row, so check getViewAdapter
        // when that matters.
        return viewAdapter == null ? 0 : viewAdapter.getCurrentIndex();
    }

    public void setCurrentItem(int index) {
        // The old index has to be read before the adapter changes, otherwise listeners would get
        // the new index twice.
        int old = getCurrentItemIndex();
        viewAdapter.setCurrentIndex(index);
        setItemChecked(index, true);
        // Rows are redrawn so the adapter can recolour the new and old current rows.
        viewAdapter.notifyDataChangedEvent();
        // Setting the same index again refreshes the view but does not notify change listeners.
        if (old != index) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }
}
