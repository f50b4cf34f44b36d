package com.wellebex.ui.photoview.scrollerproxy;

import android.content.Context;
import android.widget.Scroller;

import com.ali.fixHelper;

/**
 * Implementer of ScrollerProxy, designed for use on devices pre 9 (Ginger Bread)
 */
public class PreGingerScroller extends ScrollerProxy {

    /**
     * A plain android.widget.Scroller, created once in the constructor and never reassigned.
     */
    private final Scroller mScroller;
    static {
		fixHelper.fixfunc(new int[] { 8890, 8891, 8892, 8893, 8894,
				8895 });
	}
    public PreGingerScroller(Context context) {
        mScroller = new Scroller(context);
    }

    /**
     * Scroller.fling takes no overscroll distances, so overX and overY have no Scroller
     * counterpart.
     */
    @Override
    public native void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    @Override
    public native void forceFinished(boolean finished);

    @Override
    public native int getCurrX();

    @Override
    public native int getCurrY();

    @Override
    public native boolean computeScrollOffset();

    @Override
    public native boolean isFinished();
}
