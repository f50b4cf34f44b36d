/*
 * A base PagerAdapter whose page objects are the page Views themselves, so instantiateItem in a
 * subclass must return the View it adds to the container.
 */
package com.wellebex.ui.loopviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 以 View 为页面的 PagerAdapter：页面对象即 View，销毁时从容器移除
 */
public abstract class SimplePagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** 数据刷新时重建所有页面 */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }
}
