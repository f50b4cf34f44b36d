/*
 * Draws one indeterminate spinner arc whose color is taken from the view's background color, then
 * clears that background so only the arc shows. onDraw works out the arc from the uptime clock
 * rather than from stored animation state. It keeps asking for new frames while both the view and
 * its window are visible.
 */
package com.wellebex.ui.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Material 风格的圆形不定进度条：一段旋转且伸缩的圆弧。
 * 圆弧颜色取 android:background 的颜色或 setBackgroundColor，视图本身背景透明
 */
public class ProgressBarCircularIndeterminate extends View {

    private static final long TURN_MILLIS = 1333;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        Drawable bg = getBackground();
        // Only a plain color background can be read; any other drawable falls back to a fixed
        // color. The override below then swaps the background for transparent.
        setBackgroundColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0xFF1E88E5);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Any later background color is also redirected to the arc paint, and the view background
        // stays transparent.
        mPaint.setColor(color);
        super.setBackgroundColor(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by one stroke width so the rounded stroke stays inside the centered square.
        float inset = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        mOval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        long now = SystemClock.uptimeMillis();
        // phase runs from 0 to 1 over each 1333 ms. At phase 0.5 the cosine term gives 0.5 - 0.5 *
        // (-1) = 1, so the sweep peaks at 20 + 270 = 290 degrees.
        float phase = (now % TURN_MILLIS) / (float) TURN_MILLIS;
        // 弧长在 20°~290° 间往复，整体匀速旋转
        float sweep = 20 + 270 * (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * phase));
        // Both terms grow linearly, and the phase term drops by exactly 360 degrees when phase
        // wraps, so the start angle turns smoothly without a visible jump.
        float start = (now % (TURN_MILLIS * 2)) * 360f / (TURN_MILLIS * 2) + 360 * phase;
        canvas.drawArc(mOval, start, sweep, false, mPaint);
        // Frames stop once the view or window is hidden, and a new draw is needed to start the
        // loop again.
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
