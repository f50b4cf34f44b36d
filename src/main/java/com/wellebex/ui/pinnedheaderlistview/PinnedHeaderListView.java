/*
 * Extends ListView for a SectionedBaseAdapter. Clicks on flat list positions are turned back into
 * section and item indices, and a separate header view is drawn on top of the list's children.
 * pinSection fills that header from a section header view, which SectionedBaseAdapter supplies
 * from onScroll when it is registered as the list's scroll listener.
 */
package com.wellebex.ui.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 分组列表（适配器为 SectionedBaseAdapter），点击分为组标题与组内项
 */
public class PinnedHeaderListView extends ListView {

    private View mHeaderView;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 是否把当前组标题固定在顶部：给了固定标题视图（setPinnedHeaderView）才固定 */
    public void setPinHeaders(boolean pinHeaders) {
    }

    /** 固定在顶部的组标题视图，显示当前组的标题文字（适配器作滚动监听时更新） */
    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
    }

    public View getPinnedHeaderView() {
        return mHeaderView;
    }

    /** 固定标题显示当前组标题视图的文字，贴在列表顶部 */
    void pinSection(View sectionView) {
        if (mHeaderView == null) {
            return;
        }
        // Copies the text of the first TextView found in each view; the pinned header view itself
        // is never replaced.
        firstText(mHeaderView).setText(firstText(sectionView).getText());
        // Measured at the list's exact width with free height, then laid out at the top edge.
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderView.layout(0, 0, getWidth(), mHeaderView.getMeasuredHeight());
        invalidate();
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        // Searches depth-first: a TextView anywhere under an earlier child wins over any later
        // sibling.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the header covers the top rows. It is skipped when the
        // adapter is empty.
        super.dispatchDraw(canvas);
        if (mHeaderView != null && getAdapter() != null && !getAdapter().isEmpty()) {
            mHeaderView.draw(canvas);
        }
    }

    /**
     * This overload takes the section-aware listener and installs a plain ListView listener that
     * translates each click.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SectionedBaseAdapter adapter = (SectionedBaseAdapter) (getAdapter() instanceof HeaderViewListAdapter
                        ? ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() : getAdapter());
                // Header views come before adapter rows, so their count is subtracted before
                // locating. locate gives -1 as the in-section index for a section header row.
                int[] at = adapter.locate(position - getHeaderViewsCount());
                if (at[1] < 0) {
                    listener.onSectionClick(parent, view, at[0], id);
                } else {
                    listener.onItemClick(parent, view, at[0], at[1], id);
                }
            }
        });
    }

    /** 固定组标题所需的适配器接口（SectionedBaseAdapter 实现） */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        int getCount();
    }

    public interface OnItemClickListener {
        /**
         * position is the item's index inside its section, not its list position.
         */
        void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }
}
