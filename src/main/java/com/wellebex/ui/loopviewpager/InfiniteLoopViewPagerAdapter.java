/*
 * Makes a wrapped PagerAdapter repeat LOOP_TIMES times. getCount multiplies the wrapped count,
 * instantiateItem and destroyItem map a virtual position back with a modulo, and every other call
 * passes straight through. A change reported by the wrapped adapter is announced again on this
 * adapter, which is what lets InfiniteLoopViewPager recenter.
 */
package com.wellebex.ui.loopviewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把一个 PagerAdapter 包装成循环的：位置 position 对应真实页面 position % getRealCount()。
 * 真实页面只有一页时不循环。被包装的 adapter 的 instantiateItem 每次都要返回新的页面。
 */
public class InfiniteLoopViewPagerAdapter extends PagerAdapter {

    /** 虚拟页数 = 真实页数 × LOOP_TIMES，InfiniteLoopViewPager 停在中间并在接近两端时跳回中间 */
    static final int LOOP_TIMES = 200;

    private final PagerAdapter adapter;

    public InfiniteLoopViewPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        // Zero or one real page is reported as is, so a single page never loops; 3 real pages
        // become 600 virtual ones.
        return real > 1 ? real * LOOP_TIMES : real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 real pages, virtual position 601 asks for real page 1. Several virtual positions
        // can be alive for the same real page, so the wrapped adapter must return a new object
        // each time.
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int real = getRealCount();
        // When the wrapped adapter has become empty, the position is passed through unchanged so
        // that no modulo by zero happens.
        adapter.destroyItem(container, real > 0 ? position % real : position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
