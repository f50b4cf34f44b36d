/*
 * Turns touches on an ImageView into zoom and pan. update rebuilds baseMatrix to fit the drawable
 * and clears suppMatrix. Gesture callbacks change only suppMatrix and then call apply, which
 * composes the two matrices into drawMatrix, pushes it to the view and notifies the matrix
 * listener. A global-layout listener calls update whenever the drawable or view size differs from
 * what was last seen, so such a change also discards the user's zoom.
 */
package com.wellebex.ui.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 图片手势：基础矩阵把图片居中放入控件（布局后图片或尺寸变了就复位），附加矩阵（getSuppMatrix）记录缩放与拖动；
 * 单击回调 OnViewTapListener（控件坐标），双击在 1 倍与 2 倍间切换，双指缩放 1~3 倍
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    /**
     * Pinch zoom is clamped to this range; a double tap always targets exactly 1 or 2.
     */
    private static final float MIN_SCALE = 1f, MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix(), suppMatrix = new Matrix(), drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnViewTapListener viewTapListener;
    private OnMatrixChangedListener matrixChangeListener;
    /**
     * The drawable and size that update last saw; compared on every layout pass to detect a
     * change.
     */
    private Drawable lastDrawable;
    private int lastWidth, lastHeight;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        // Layout passes fire often, and comparing against the saved values means only a real
        // change resets the zoom.
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ImageView v = PhotoViewAttacher.this.imageView;
                if (v.getDrawable() != lastDrawable || v.getWidth() != lastWidth || v.getHeight() != lastHeight) {
                    update();
                }
            }
        };
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing the listener first leaves it registered exactly once after each attach.
                ViewTreeObserver observer = v.getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(layoutListener);
                observer.addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // No layout callbacks arrive while the view is detached.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    // x and y are view coordinates, not image coordinates.
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the image zooms to 2x, otherwise back to 1x, about the tap point; at
                // 1.5x the factor is 2 / 1.5, about 1.33.
                float target = getScale() < 2f ? 2f : 1f;
                zoom(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The detector reports distance scrolled, so the deltas are negated to move the
                // image with the finger.
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is clamped to 1..3 and turned back into a relative factor. At 2.8x
                // with a gesture factor of 1.2, 3.36 is clamped to 3, which gives 3 / 2.8, about
                // 1.07.
                float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor())) / getScale();
                zoom(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    /**
     * Copies the values into the caller's matrix, so the internal matrix is never handed out.
     */
    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    /** 图片当前在控件中的区域，无图片时为 null */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the full matrix, so the rectangle reflects
        // both the fit and the zoom.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    public float getScale() {
        // Reads only suppMatrix's X scale, so 1 means the fitted size. This holds because only
        // uniform scales and translations are ever posted.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no drawable the touch is not consumed, so the view's normal handling runs.
        if (imageView.getDrawable() == null) {
            return false;
        }
        // Both detectors see every event, the scale detector first.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true means the ImageView's own onTouchEvent does not run while a drawable is
        // set.
        return true;
    }

    /** 图片或控件尺寸变化后重算基础矩阵并复位 */
    public void update() {
        Drawable d = imageView.getDrawable();
        int w = imageView.getWidth(), h = imageView.getHeight();
        // Recorded before the checks below, so a missing drawable or zero size is also remembered
        // and is not retried on every layout pass.
        lastDrawable = d;
        lastWidth = w;
        lastHeight = h;
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, a zero view size or no intrinsic size, the base matrix stays identity.
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Scaling about the focus point keeps that point fixed on screen.
        suppMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    private void apply() {
        // postConcat applies suppMatrix after baseMatrix, so zoom and pan act in view coordinates
        // on the already fitted image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
        RectF rect = getDisplayRect();
        // The listener gets the new rectangle after every change, including the reset in update,
        // but not when there is no drawable.
        if (matrixChangeListener != null && rect != null) {
            matrixChangeListener.onMatrixChanged(rect);
        }
    }
}
