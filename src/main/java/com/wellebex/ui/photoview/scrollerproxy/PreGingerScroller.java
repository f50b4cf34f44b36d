/*
 * Adapts android.widget.Scroller to the ScrollerProxy interface. Each method delegates to the
 * single Scroller that is created in the constructor.
 */
package com.wellebex.ui.photoview.scrollerproxy;

import android.content.Context;
import android.widget.Scroller;

import com.ali.fixHelper;

/**
 * Implementer of ScrollerProxy, designed for use on devices pre 9 (Ginger Bread)
 */
public class PreGingerScroller extends ScrollerProxy {

    private final Scroller mScroller;
    static {
		fixHelper.fixfunc(new int[] { 8890, 8891, 8892, 8893, 8894,
				8895 });
	}
    public PreGingerScroller(Context context) {
        mScroller = new Scroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY are not passed on, because Scroller.fling takes no overscroll range. The
        // fling therefore stops at the min and max bounds.
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        mScroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return mScroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return mScroller.getCurrY();
    }

    @Override
    public boolean computeScrollOffset() {
        // Call this every frame before getCurrX and getCurrY so they reflect the current time. It
        // returns false once the animation has finished.
        return mScroller.computeScrollOffset();
    }

    @Override
    public boolean isFinished() {
        return mScroller.isFinished();
    }
}
