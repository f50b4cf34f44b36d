/*
 * Keeps a pager backed by InfiniteLoopViewPagerAdapter away from both ends of its virtual range,
 * so a swipe never reaches a boundary. recenter runs after setAdapter, after any data change the
 * adapter reports, and whenever scrolling comes to rest. The data observer is moved from the old
 * adapter to the new one, so only the current adapter can trigger recentering.
 */
package com.wellebex.ui.loopviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

/**
 * 循环 ViewPager：配合 InfiniteLoopViewPagerAdapter，设置或数据变化后停在中间，
 * 静止时若接近两端则无动画跳回中间同一真实页，故可一直向两边滑动
 */
public class InfiniteLoopViewPager extends MyViewPager {

    public InfiniteLoopViewPager(Context context) {
        super(context);
        init();
    }

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** 数据变化（如真实页数从 0 变为 n）后也回到中间 */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            recenter();
        }
    };

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    recenter();
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        recenter();
    }

    private void recenter() {
        // Any other adapter type is left alone, so this class then behaves as a plain MyViewPager.
        if (!(getAdapter() instanceof InfiniteLoopViewPagerAdapter)) {
            return;
        }
        int real = ((InfiniteLoopViewPagerAdapter) getAdapter()).getRealCount();
        // With fewer than two real pages the adapter does not multiply its count, so there is no
        // middle to jump to.
        if (real < 2) {
            return;
        }
        int current = getCurrentItem();
        int loops = current / real;
        if (loops < 2 || loops >= InfiniteLoopViewPagerAdapter.LOOP_TIMES - 2) {
            // Example with 5 real pages and LOOP_TIMES 200: item 7 is in loop 1, which is below 2,
            // so the pager jumps without animation to 5 * 100 + 7 % 5 = 502, the same real page 2.
            setCurrentItem(real * (InfiniteLoopViewPagerAdapter.LOOP_TIMES / 2) + current % real, false);
        }
    }
}
