package com.wellebex.ui.pinnedheaderlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 分组列表（适配器为 SectionedBaseAdapter），点击分为组标题与组内项
 */
public class PinnedHeaderListView extends ListView {

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 是否把当前组标题固定在顶部：只支持不固定（false） */
    public void setPinHeaders(boolean pinHeaders) {
    }

    /** 固定组标题的视图：不固定时不用 */
    public void setPinnedHeaderView(View view) {
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SectionedBaseAdapter adapter = (SectionedBaseAdapter) getAdapter();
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
        void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }
}
