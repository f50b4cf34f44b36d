/*
 * Clips an ImageView's drawing to a rounded rectangle or an oval, and can stroke the same outline
 * as a border. Styled attributes are read once in the constructor. The clip path is rebuilt on
 * each size change and reused by every draw.
 */
package com.wellebex.ui.roundImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.wellebex.R;

/**
 * 圆角或圆形的 ImageView，可带描边。属性：riv_corner_radius、riv_oval、riv_border_width、riv_border_color
 */
public class RoundedImageView extends ImageView {

    private final float mCornerRadius;
    private final boolean mOval;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        mCornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        mOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        mBorderPaint.setStrokeWidth(a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0));
        mBorderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color, 0xFFFFFFFF));
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centered on the path, so insetting by half its width keeps the whole
        // border inside the view. A 4px border on a 100px view gives a rect from 2 to 98.
        float inset = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, w - inset, h - inset);
        mClipPath.reset();
        if (mOval) {
            // The oval case ignores the corner radius.
            mClipPath.addOval(mRect, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring before the stroke keeps the border from being clipped to the path.
        canvas.restoreToCount(save);
        // A border width of zero, the default, draws no border.
        if (mBorderPaint.getStrokeWidth() > 0) {
            canvas.drawPath(mClipPath, mBorderPaint);
        }
    }
}
