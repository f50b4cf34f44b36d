/*
 * Flattens sections into list rows: each section gives one header row followed by its items, and
 * locate maps a row back to a section and an in-section index. Subclasses supply only per-section
 * counts, items and views. The final overrides send every ListView call through locate.
 */
package com.wellebex.ui.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * 分组列表适配器：每组一个标题行，后跟该组的项
 */
public abstract class SectionedBaseAdapter extends BaseAdapter
        implements PinnedHeaderListView.PinnedSectionedHeaderAdapter, AbsListView.OnScrollListener {

    private static final int TYPE_ITEM = 0, TYPE_HEADER = 1;

    private View pinnedSection; // 供固定标题取文字的组标题视图，复用

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // The +1 is each section's header row: sections of 2 and 3 items give 3 + 4 = 7 rows.
            count += getCountForSection(s) + 1;
        }
        return count;
    }

    /** 列表位置 -> {组, 组内位置}；组内位置 -1 为标题行 */
    int[] locate(int position) {
        // Walks the sections on every call. With sizes 2 and 3, position 4 is past section 0's 3
        // rows, which leaves 1, so it is item 0 of section 1. Positions past the end give {-1,
        // -1}.
        for (int s = 0; s < getSectionCount(); s++) {
            int size = getCountForSection(s) + 1;
            if (position < size) {
                return new int[]{s, position - 1};
            }
            position -= size;
        }
        return new int[]{-1, -1};
    }

    public int getSectionForPosition(int position) {
        return locate(position)[0];
    }

    public boolean isSectionHeader(int position) {
        // Also true for out-of-range positions, because they locate to -1.
        return locate(position)[1] < 0;
    }

    @Override
    public final Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? null : getItem(at[0], at[1]);
    }

    @Override
    public final long getItemId(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? -1 : getItemId(at[0], at[1]);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent)
                : getItemView(at[0], at[1], convertView, parent);
    }

    /** 滚动时固定标题换成首个可见行所在组的标题 */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView && firstVisibleItem < getCount()) {
            // The previous header view goes back in as convertView, so the subclass can reuse it
            // instead of creating a new one on every scroll.
            pinnedSection = getSectionHeaderView(getSectionForPosition(firstVisibleItem), pinnedSection, view);
            ((PinnedHeaderListView) view).pinSection(pinnedSection);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public int getViewTypeCount() {
        // Two view types stop ListView from handing a header's recycled view to an item row, or
        // the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }
}
