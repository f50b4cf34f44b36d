/*
 * Adapter view that lays items out left to right and scrolls them horizontally by drag or fling.
 * Touches go to a GestureDetector that either moves mNextX directly or starts mScroller. Each
 * layout pass clamps mNextX to the range 0 to mMaxX, drops children that moved out of view into
 * mRemovedViewQueue, adds adapter items on either side while reusing those views, and shifts every
 * child by the difference from mCurrentX. mLeftViewIndex and mRightViewIndex hold the adapter
 * positions just outside the shown children, and mDisplayOffset holds the left edge of the first
 * child.
 */
package com.wellebex.ui.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向列表：子项从左到右排列，可拖动和惯性滑动，只创建可见的子项并复用移出的子项
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Adapter position just left of the first child; it is -1 while item 0 is the first child.
     */
    private int mLeftViewIndex = -1;
    /**
     * Adapter position of the next item to append at the right; it equals the count once the last
     * item has been added.
     */
    private int mRightViewIndex = 0;
    /**
     * mCurrentX is the scroll offset already laid out, and mNextX is the offset the next layout
     * pass moves to.
     */
    private int mCurrentX;
    private int mNextX;
    /**
     * Stays unbounded until fillList adds the last item, which sets the real right limit.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /**
     * X of the first child's left edge; it is zero, or negative when that child is partly scrolled
     * off.
     */
    private int mDisplayOffset;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    /**
     * Views removed during layout, handed back to the adapter as convert views.
     */
    private final LinkedList<View> mRemovedViewQueue = new LinkedList<View>();
    private boolean mDataChanged;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The contents changed but the offset is kept, so the next onLayout rebuilds the
            // children at the same scroll position.
            mDataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // The data is no longer valid, so the scroll state and all children are dropped at
            // once.
            reset();
            invalidate();
            requestLayout();
        }
    };

    private final GestureDetector.SimpleOnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops a running fling; returning true lets the detector go on to report
            // scrolls and flings for this gesture.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The velocity is negated because a leftward fling, which has negative velocity, moves
            // the content toward higher X; the fling is bounded by 0 and mMaxX.
            mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Once horizontal movement dominates, the parent is asked not to intercept, so a
            // vertically scrolling parent does not take over the drag.
            if (getParent() != null && Math.abs(distanceX) > Math.abs(distanceY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // distanceX is positive when the finger moves left, which advances the content.
            mNextX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Rect rect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(rect);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    // Children map to adapter positions starting one past mLeftViewIndex, so with
                    // mLeftViewIndex 3 child 0 is item 4.
                    int position = mLeftViewIndex + 1 + i;
                    performItemClick(child, position, mAdapter.getItemId(position));
                    break;
                }
            }
            return true;
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mOnGesture);
    }

    private void reset() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        mScroller.forceFinished(true);
        // Removes the children without requesting layout; the callers request it themselves.
        removeAllViewsInLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the previous adapter so its changes no longer reach this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // No selection support: this returns null, and setSelection ignores its argument.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private int childHeightSpec() {
        // Children may be as tall as the space inside the vertical padding; Math.max keeps the
        // size from going negative before the view has a height.
        return MeasureSpec.makeMeasureSpec(Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom()),
                MeasureSpec.AT_MOST);
    }

    /** 高度为 wrap_content 时取第一个子项的高度 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies only when the height is not fixed and at least one item exists.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            // Borrows a recycled view for item 0 and puts it back in the queue afterwards, so
            // fillList can reuse it.
            View child = mAdapter.getView(0, mRemovedViewQueue.poll(), this);
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            mRemovedViewQueue.offer(child);
            // Example: a 40 px child with 8 px top and bottom padding asks for 56 px, which
            // resolveSize caps at an AT_MOST limit.
            int h = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(h, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Rebuilds from scratch but restores the old offset as the target, so fillList refills up
        // to where the user was.
        if (mDataChanged) {
            int oldX = mCurrentX;
            reset();
            mNextX = oldX;
            mDataChanged = false;
        }
        // While a fling runs, its current position becomes the target.
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        // Clamping at either end also stops a fling that reaches it.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }
        // dx is the shift applied to every child: moving mNextX from 100 to 130 gives dx = -30, a
        // 30 px shift to the left.
        int dx = mCurrentX - mNextX;
        // Removal and filling both test child edges, offset by dx, against the view bounds;
        // positionItems then moves everything by dx.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        mCurrentX = mNextX;
        // The fling is unfinished, so another pass is posted and the animation continues frame by
        // frame.
        if (!mScroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        // Children without params get wrap_content width and full height.
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // preventRequestLayout true adds the child without starting another layout pass; viewPos
        // -1 appends the child and 0 prepends it.
        addViewInLayout(child, viewPos, params, true);
        // A positive fixed width is measured exactly; wrap_content or match_parent falls back to
        // the child's natural width.
        child.measure(params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec());
    }

    private void fillList(int dx) {
        int edge = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : 0;
        // Appends items while the shifted right edge is still inside the width and items remain.
        while (edge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            edge += child.getMeasuredWidth();
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // Adding the last item fixes the scroll limit: with mCurrentX 0, content ending at
                // 500 and a width of 300, mMaxX is 200; content narrower than the view gives 0.
                mMaxX = Math.max(0, mCurrentX + edge - getWidth());
            }
            mRightViewIndex++;
        }
        edge = getChildCount() > 0 ? getChildAt(0).getLeft() : 0;
        // Then prepends earlier items while a gap remains on the left.
        while (edge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            edge -= child.getMeasuredWidth();
            mLeftViewIndex--;
            // Each prepended child moves the first child's edge left by its width.
            mDisplayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // Children whose shifted right edge is at or left of 0 leave; their width moves
        // mDisplayOffset on to the next child's left edge.
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Children whose shifted left edge is at or past the width leave, and their positions
        // become the next ones to append.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() == 0) {
            return;
        }
        // Applies the shift to the first child's edge, then places the children side by side from
        // there.
        mDisplayOffset += dx;
        int left = mDisplayOffset;
        // All children take the top padding as their top; heights come from measurement.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, top, left + width, top + child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first; the gesture detector also sees every event, and the view
        // claims the event if either one handled it.
        boolean handled = super.dispatchTouchEvent(ev);
        return mGesture.onTouchEvent(ev) || handled;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Same defaults that addAndMeasureChild uses for children without params.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
}
