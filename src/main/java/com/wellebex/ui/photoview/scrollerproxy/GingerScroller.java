/*
 * Wraps OverScroller behind ScrollerProxy so fling animations can overshoot their bounds by overX
 * and overY. A caller starts with fling, then polls computeScrollOffset and the current position
 * every frame until it returns false.
 */
package com.wellebex.ui.photoview.scrollerproxy;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * 基于 OverScroller 的实现（API 9 起），支持越界距离
 */
@TargetApi(9)
public class GingerScroller extends ScrollerProxy {

    protected final OverScroller mScroller;
    /**
     * Set by every fling and cleared by the next computeScrollOffset, so the extra step runs once
     * per fling.
     */
    private boolean mFirstScroll = false;

    public GingerScroller(Context context) {
        mScroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        // 旧版 OverScroller 首次计算的位置不准，多算一次
        if (mFirstScroll) {
            mScroller.computeScrollOffset();
            mFirstScroll = false;
        }
        return mScroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY,
                      int overX, int overY) {
        mFirstScroll = true;
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        mScroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return mScroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return mScroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return mScroller.getCurrY();
    }
}
