/*
 * Draws a section index bar along the right edge of a ListView and turns touches on it into jumps
 * to the matching section. The owning list must forward size changes, drawing and touch events.
 * show arms a delayed hide on the list, a press on the bar cancels it during the drag, and lifting
 * the finger restarts it. Sections are read once per setAdapter call.
 */
package com.wellebex.ui.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 列表右侧的索引条：分组名取自适配器（SectionIndexer），按住滑动跳到对应分组并在中间显示分组名；
 * show() 后 2 秒未触摸自动隐藏
 */
class IndexScroller {

    private static final long HIDE_DELAY = 2000;

    private final ListView mListView;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One shared Runnable instance, so removeCallbacks in show and hide matches the one posted
     * earlier.
     */
    private final Runnable mHide = this::hide;
    private SectionIndexer mIndexer;
    private Object[] mSections;
    private RectF mBarRect;
    private boolean mShown;
    private boolean mIndexing;
    /**
     * Index of the section under the finger while dragging, or -1 when no large centered label is
     * drawn.
     */
    private int mCurrentSection = -1;

    IndexScroller(Context context, ListView listView) {
        mListView = listView;
        mDensity = context.getResources().getDisplayMetrics().density;
        setAdapter(listView.getAdapter());
    }

    void setAdapter(Adapter adapter) {
        // Unwraps the adapter that ListView uses when it has header or footer views, so the
        // indexer is still found.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        mIndexer = adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
        mSections = mIndexer == null ? null : mIndexer.getSections();
    }

    void onSizeChanged(int w, int h, int oldw, int oldh) {
        float margin = 10 * mDensity;
        // The bar is 20dp wide and inset 10dp from the right, top and bottom. At density 3 and
        // width 1080 it spans x 990 to 1050.
        mBarRect = new RectF(w - margin - 20 * mDensity, margin, w - margin, h - margin);
    }

    void show() {
        mShown = true;
        // Removing first leaves only one hide pending, so repeated calls push the deadline out
        // instead of stacking.
        mListView.removeCallbacks(mHide);
        mListView.postDelayed(mHide, HIDE_DELAY);
        mListView.invalidate();
    }

    void hide() {
        mListView.removeCallbacks(mHide);
        mShown = false;
        mIndexing = false;
        mCurrentSection = -1;
        mListView.invalidate();
    }

    void draw(Canvas canvas) {
        if (!mShown || mBarRect == null || mSections == null || mSections.length == 0) {
            return;
        }
        mPaint.setColor(Color.argb(64, 0, 0, 0));
        canvas.drawRoundRect(mBarRect, 5 * mDensity, 5 * mDensity, mPaint);
        // Each section gets an equal slice of the bar height, and the text size is capped at the
        // slice height so labels don't overlap.
        float cell = mBarRect.height() / mSections.length;
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(Math.min(cell, 12 * mDensity));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mSections.length; i++) {
            canvas.drawText(String.valueOf(mSections[i]), mBarRect.centerX(),
                    mBarRect.top + cell * i + (cell + mPaint.getTextSize()) / 2, mPaint);
        }
        if (mCurrentSection >= 0) {
            float size = 64 * mDensity;
            float cx = mListView.getWidth() / 2f, cy = mListView.getHeight() / 2f;
            mPaint.setColor(Color.argb(96, 0, 0, 0));
            canvas.drawRoundRect(new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2),
                    5 * mDensity, 5 * mDensity, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(40 * mDensity);
            // Offsetting by half of descent plus ascent centers the glyphs vertically on cy.
            canvas.drawText(String.valueOf(mSections[mCurrentSection]), cx,
                    cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    /** 触摸落在索引条上时处理并返回 true */
    boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the visible bar starts indexing. This also ensures the bar and
                // the sections exist before select runs.
                if (mShown && mSections != null && mBarRect != null && mBarRect.contains(ev.getX(), ev.getY())) {
                    mIndexing = true;
                    mListView.removeCallbacks(mHide);
                    select(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIndexing) {
                    select(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIndexing) {
                    mIndexing = false;
                    mCurrentSection = -1;
                    // Restarts the hide delay so the bar stays up for two seconds after the finger
                    // lifts.
                    show();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void select(float y) {
        // Maps y to a section in proportion to the bar. With bar top 30, height 600 and 6
        // sections, y 330 gives 300/600*6 = 3. Positions above or below the bar clamp to the first
        // or last section.
        int section = (int) ((y - mBarRect.top) / mBarRect.height() * mSections.length);
        mCurrentSection = Math.max(0, Math.min(mSections.length - 1, section));
        // Indexer positions count only adapter rows, so the list's header views are added to reach
        // the right list row.
        mListView.setSelection(mIndexer.getPositionForSection(mCurrentSection) + mListView.getHeaderViewsCount());
        mListView.invalidate();
    }
}
