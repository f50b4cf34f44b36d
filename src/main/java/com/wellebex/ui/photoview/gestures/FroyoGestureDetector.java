/*
 * Gives the inherited touch handling pinch-to-zoom support. Each touch event goes first to a
 * platform ScaleGestureDetector and then to the parent detector. The scale listener passes each
 * usable scale factor and the gesture's focus point to mListener, if one is set. isScaling reports
 * whether the platform detector is partway through a scale gesture.
 */
package com.wellebex.ui.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ali.fixHelper;

@TargetApi(8)
public class FroyoGestureDetector extends EclairGestureDetector {

    protected final ScaleGestureDetector mDetector;

    static {
        fixHelper.fixfunc(new int[] { 2458, 2459 });
    }

    public FroyoGestureDetector(Context context) {
        super(context);
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            static {
                fixHelper.fixfunc(new int[] { 3082, 3083, 3084 });
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors are dropped. Returning false tells ScaleGestureDetector
                // the event was not handled, so it keeps measuring from the last handled span.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                if (mListener != null) {
                    mListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				// Returning true lets the detector go on to deliver onScale calls for this
				// gesture.
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
			}
        };
        mDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    @Override
    public boolean isScaling() {
        return mDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector's own result is ignored, and the parent decides what this method
        // returns.
        mDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

}
