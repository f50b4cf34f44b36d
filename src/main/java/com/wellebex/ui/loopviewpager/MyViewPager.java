/*
 * Keeps an enclosing scrolling parent from taking horizontal swipes. On every touch event it asks
 * the parent not to intercept while the gesture so far has moved at least as far sideways as up or
 * down.
 */
package com.wellebex.ui.loopviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可嵌在纵向滚动容器或侧滑菜单中的 ViewPager：手指按在其上时不让父容器拦截横向滑动
 */
public class MyViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        if (getParent() != null) {
            // At ACTION_DOWN both deltas are zero, so the parent is blocked from the start. The
            // block is lifted on up or cancel, or as soon as vertical travel is larger.
            boolean horizontal = Math.abs(ev.getX() - mDownX) >= Math.abs(ev.getY() - mDownY);
            getParent().requestDisallowInterceptTouchEvent(horizontal
                    && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
