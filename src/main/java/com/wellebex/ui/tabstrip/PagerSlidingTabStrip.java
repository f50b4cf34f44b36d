/*
 * Shows one text tab per ViewPager page in a horizontally scrolling row. The selected tab's text
 * is highlighted, and a bottom underline is drawn with an indicator under the selected tab.
 * setViewPager must come before notifyDataSetChanged, because rebuilding reads the pager's
 * adapter. The strip's own page listener tracks the selected index, restyles the tabs, scrolls the
 * selected tab toward the center and forwards every callback to an optional delegate.
 */
package com.wellebex.ui.tabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标题栏：每页一个 Tab（页标题），点选切页，选中页文字高亮，下方指示线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public enum IndicatorStyle {
        Line, None
    }

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    /**
     * Index of the selected page; it sets which tab gets the highlight color and the indicator.
     */
    private int current;
    /**
     * A pixel value, applied with COMPLEX_UNIT_PX.
     */
    private int textSize = 16;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private int textColor = 0xFF666666;
    private int textColorLight = 0xFF1E88E5;
    private int indicatorColor = 0xFF1E88E5;
    private int underlineColor = 0x1A000000;
    private int underlineHeight = 2;
    private int tabPadding = 24;
    private IndicatorStyle indicatorStyle = IndicatorStyle.Line;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip's width when the tabs need less room,
        // so the weighted tabs spread across it.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this call the underline and indicator would
        // never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        // Read before the tabs are built so the initial page is highlighted at once.
        current = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    /** 按适配器重建全部 Tab */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // A pager with no adapter gives no tabs.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // Padding is read only here, so setTabPaddingLeftRight takes effect at the next
            // rebuild.
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new TabClick(i));
            // Zero width with weight 1 splits the available width equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTypeface(typeface, typefaceStyle);
            tab.setTextColor(i == current ? textColorLight : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the full container, so it scrolls with the tabs.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        View tab = tabsContainer.getChildAt(current);
        if (tab != null && indicatorStyle != IndicatorStyle.None) {
            paint.setColor(indicatorColor);
            // The indicator is three underline heights tall: with height 48 and underline 2 it
            // covers y 42 to 48. It moves only when a page is selected, not during a swipe.
            canvas.drawRect(tab.getLeft(), height - 3 * underlineHeight, tab.getRight(), height, paint);
        }
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        typefaceStyle = style;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    /** 选中 Tab 的文字颜色 */
    public void setTextColorResourceLight(int resId) {
        textColorLight = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        tabPadding = paddingPx;
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorStyle(IndicatorStyle style) {
        indicatorStyle = style;
        invalidate();
    }

    /** Tab 间不画分隔线，颜色只作下划线的默认 */
    public void setDividerColorResource(int resId) {
        // Sets the same color as setUnderlineColorResource, so whichever is called last wins.
        underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineHeight(int heightPx) {
        underlineHeight = heightPx;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = getResources().getColor(resId);
        invalidate();
    }

    private class TabClick implements OnClickListener {
        private final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only changes the page; the highlight follows through onPageSelected.
            pager.setCurrentItem(position);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            current = position;
            updateTabStyles();
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Scrolls so the tab is centered. With strip width 1080, tab left 1200 and tab
                // width 200, the target is 1200 - 440 = 760.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
            if (delegate != null) {
                // The delegate runs after the strip has updated its own state.
                delegate.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) {
                delegate.onPageScrollStateChanged(state);
            }
        }
    }
}
