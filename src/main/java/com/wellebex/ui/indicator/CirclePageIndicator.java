/*
 * Indicator that attaches itself to a ViewPager as a page-change listener. It draws one circle per
 * adapter page with the page paint, and one more with the fill paint at the current page plus the
 * scroll fraction, so the filled dot glides between positions during a swipe. Colors and radius
 * come from the cpi_ attributes. Each page event updates the indicator first and is then passed on
 * to an optional listener.
 */
package com.wellebex.ui.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.R;

/**
 * ViewPager 的圆点指示器：每页一个空心点，实心点随翻页滑动到当前页
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Defaults to 3 dp when the attribute is missing.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private float mPageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator);
        mPaintFill.setColor(a.getColor(R.styleable.CirclePageIndicator_cpi_fillColor, 0xFFFFFFFF));
        // Both default colors are ARGB white; the default page color is partly transparent.
        mPaintPage.setColor(a.getColor(R.styleable.CirclePageIndicator_cpi_pageColor, 0x66FFFFFF));
        mRadius = a.getDimension(R.styleable.CirclePageIndicator_cpi_radius,
                3 * context.getResources().getDisplayMetrics().density);
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Detaches from the old pager so its events stop moving this indicator.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        // The page count may differ, so the width is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    /** 翻页事件也转给 listener */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int getCount() {
        // The count is zero until a pager with an adapter is attached.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a slot of four radii, a diameter plus equal spacing; with a 6 px radius
        // and 5 pages the content is 121 px wide, plus padding.
        int w = (int) (getPaddingLeft() + getPaddingRight() + getCount() * 4 * mRadius + 1);
        int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float gap = 4 * mRadius;
        // Centers the row of slots and moves to the middle of the first slot: with width 200, no
        // padding, 5 pages and a gap of 24, left is 52, so the dots sit at 52, 76, 100, 124 and
        // 148.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * gap) / 2 + gap / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * gap, cy, mRadius, mPaintPage);
        }
        // Halfway from page 1 to page 2, an offset of 0.5, the filled dot is at 52 + 1.5 × 24 =
        // 88.
        canvas.drawCircle(left + (mCurrentPage + mPageOffset) * gap, cy, mRadius, mPaintFill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        // During a swipe, position is the left page and positionOffset is the fraction toward the
        // next page.
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The scroll callbacks drive the dot during a swipe, so selection only snaps it when no
        // offset is pending.
        if (mPageOffset == 0) {
            mCurrentPage = position;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && mViewPager != null) {
            // When scrolling settles, the indicator resyncs with the pager and clears the offset,
            // so the dot rests exactly on a page.
            mCurrentPage = mViewPager.getCurrentItem();
            mPageOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
