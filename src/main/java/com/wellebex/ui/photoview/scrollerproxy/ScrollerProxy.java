/*
 * Lets fling code drive either scroller through one set of calls: start with fling, poll
 * computeScrollOffset each frame, read getCurrX and getCurrY, and stop with forceFinished.
 */
package com.wellebex.ui.photoview.scrollerproxy;

/**
 * 惯性滚动的统一接口，按系统版本由 Scroller 或 OverScroller 实现
 */
public abstract class ScrollerProxy {

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
                               int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
