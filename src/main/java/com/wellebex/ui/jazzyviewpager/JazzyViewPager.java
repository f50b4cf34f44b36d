/*
 * ViewPager that acts as its own PageTransformer: setTransitionEffect picks an effect, and
 * transformPage then sets each visible page's pivot, rotation, scale, translation and alpha from
 * its position. It also keeps a map from position to object that an adapter fills through
 * setObjectForPosition. findViewFromObject uses that map to return the child that shows a given
 * position.
 */
package com.wellebex.ui.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * 带翻页特效的 ViewPager，特效由 TransitionEffect 选择，默认 Standard（无特效）
 */
public class JazzyViewPager extends ViewPager implements ViewPager.PageTransformer {

    public enum TransitionEffect {
        Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
    }

    private TransitionEffect mEffect = TransitionEffect.Standard;
    /**
     * Keyed by adapter position; the values are the objects registered for those pages.
     */
    private final SparseArray<Object> mObjs = new SparseArray<Object>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        // Standard passes a null transformer, so transformPage is not called and pages slide
        // plainly.
        mEffect = effect;
        // Stack 让右侧页面压在当前页下面，需要反向绘制
        setPageTransformer(effect == TransitionEffect.Stack, effect == TransitionEffect.Standard ? null : this);
    }

    /** 与外部选中的页面保持一致 */
    public void setCurrentPage(int page) {
        // Does nothing when the pager is already there; otherwise it jumps without animation.
        if (page != getCurrentItem()) {
            setCurrentItem(page, false);
        }
    }

    /** adapter 记录每个位置的页面对象，null 表示移除 */
    public void setObjectForPosition(Object obj, int position) {
        if (obj == null) {
            mObjs.remove(position);
        } else {
            mObjs.put(position, obj);
        }
    }

    public View findViewFromObject(int position) {
        Object obj = mObjs.get(position);
        // Returns null when nothing is registered for the position or there is no adapter.
        if (obj == null || getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The adapter decides which child belongs to the stored object.
            if (getAdapter().isViewFromObject(child, obj)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void transformPage(View page, float position) {
        float w = page.getWidth();
        float h = page.getHeight();
        page.setPivotX(w / 2);
        page.setPivotY(h / 2);
        // Every property is reset first because pages are reused and the effect can change, so no
        // earlier transform lingers.
        page.setTranslationX(0);
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setAlpha(1);
        // Position 0 is the centered page, and -1 or 1 is a full page to the left or right; pages
        // at or beyond these stay untransformed.
        if (position <= -1 || position >= 1) {
            return;
        }
        float scale;
        switch (mEffect) {
            case Tablet:
                // Halfway to the next page, position 0.5, the page turns -15 degrees about its
                // vertical axis.
                page.setRotationY(-30 * position);
                break;
            case CubeIn:
                // The pivot is on the edge facing the centered page, so the two pages turn like
                // faces of a cube.
                page.setPivotX(position > 0 ? 0 : w);
                page.setRotationY(-90 * position);
                break;
            case CubeOut:
                page.setPivotX(position < 0 ? w : 0);
                page.setRotationY(90 * position);
                break;
            case FlipHorizontal:
                // Translating by -w × position cancels the pager's slide, so the page rotates in
                // place; alpha switches at halfway so only the side facing the viewer shows.
                page.setTranslationX(-w * position);
                page.setRotationY(180 * position);
                page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
                break;
            case FlipVertical:
                page.setTranslationX(-w * position);
                page.setRotationX(-180 * position);
                page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
                break;
            case Stack:
                // The left page slides away normally, while the right page is held in place and
                // drawn beneath it through the reversed drawing order.
                page.setTranslationX(position < 0 ? 0 : -w * position);
                break;
            case ZoomIn:
                // The scale is 1 - |position|, so at 0.25 either way the page is at 75 percent
                // size.
                scale = position < 0 ? position + 1 : 1 - position;
                page.setScaleX(scale);
                page.setScaleY(scale);
                break;
            case ZoomOut:
                // At position 0.5 the page is at 85 percent size and 75 percent opacity.
                scale = 1 - 0.3f * Math.abs(position);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(1 - Math.abs(position) / 2);
                break;
            case RotateUp:
                // RotateUp pivots on the top edge and RotateDown on the bottom, each tilting up to
                // 15 degrees.
                page.setPivotY(0);
                page.setRotation(-15 * position);
                break;
            case RotateDown:
                page.setPivotY(h);
                page.setRotation(15 * position);
                break;
            case Accordion:
                // Squeezes the page toward the edge facing the centered page, down to zero width a
                // full page away.
                page.setPivotX(position < 0 ? w : 0);
                page.setScaleX(1 - Math.abs(position));
                break;
            default:
                break;
        }
    }
}
