/*
 * Advances a ViewPager on a timer by posting itself to the pager's message queue every interval
 * milliseconds. It registers as the pager's page-change listener: a drag removes the pending step,
 * and a return to idle starts a fresh full interval. looping gates every reschedule, and schedule
 * always removes any pending post first, so at most one step is ever queued.
 */
package com.wellebex.ui.loopviewpager;

import android.support.v4.view.ViewPager;

/**
 * 循环 ViewPager 的自动轮播：每隔 interval 毫秒翻到下一页，用户拖动时暂停，松手后重新计时
 */
public class LoopPagerObject extends ViewPager.SimpleOnPageChangeListener implements Runnable {

    private final ViewPager pager;
    private long interval;
    private boolean looping;

    public LoopPagerObject(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
    }

    public void startLoop(long intervalMillis) {
        interval = intervalMillis;
        looping = true;
        schedule();
    }

    public void stopLoop() {
        looping = false;
        pager.removeCallbacks(this);
    }

    public boolean isLooping() {
        return looping;
    }

    private void schedule() {
        pager.removeCallbacks(this);
        // An interval of zero or less leaves nothing posted, even while looping is true.
        if (looping && interval > 0) {
            pager.postDelayed(this, interval);
        }
    }

    @Override
    public void run() {
        if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
            int next = (pager.getCurrentItem() + 1) % pager.getAdapter().getCount();
            // Wrapping from the last page back to 0 jumps without animation; every other step
            // scrolls smoothly.
            pager.setCurrentItem(next, next != 0);
        }
        schedule();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            pager.removeCallbacks(this);
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            schedule();
        }
    }
}
