/*
 * On a fling, asks the owning list view to show its index scroller, then returns the base
 * listener's result so the fling is not treated as consumed here.
 */
package com.wellebex.ui.pinnedheaderlistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ali.fixHelper;

class PinnedHeaderFlingListener extends GestureDetector.SimpleOnGestureListener {
	static {
		fixHelper.fixfunc(new int[] { 2557, 1 });
	}
    final PinnedHeaderAndIndexListView listView;

    PinnedHeaderFlingListener(PinnedHeaderAndIndexListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        listView.showIndexScroller();
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
