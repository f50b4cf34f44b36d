/*
 * Turns raw touch events into drag deltas for one tracked finger and passes them to the listener.
 * The active pointer id and the last position carry over between events, so every event of a
 * gesture, from down to up, must reach onTouchEvent in order.
 */
package com.wellebex.ui.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

/**
 * 拖动手势：跟踪当前活动的手指，抬起该手指时换到另一根，位置不跳；缩放由子类处理
 */
@TargetApi(5)
public class EclairGestureDetector {

    public interface OnGestureListener {
        void onDrag(float dx, float dy);

        void onScale(float scaleFactor, float focusX, float focusY);
    }

    protected OnGestureListener mListener;
    private int mActivePointerId = -1;
    private float mLastX, mLastY;

    public EclairGestureDetector(Context context) {
    }

    public void setOnGestureListener(OnGestureListener listener) {
        mListener = listener;
    }

    public boolean isScaling() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mActivePointerId = ev.getPointerId(0);
        } else if (action == MotionEvent.ACTION_POINTER_UP && ev.getPointerId(ev.getActionIndex()) == mActivePointerId) {
            // When the tracked finger lifts while another is still down, the other of the first
            // two pointers takes over. Its position is stored below in this same event, so the
            // next delta starts from it.
            mActivePointerId = ev.getPointerId(ev.getActionIndex() == 0 ? 1 : 0);
        }
        // findPointerIndex returns -1 for an unknown id, so this falls back to the first pointer.
        int index = Math.max(0, ev.findPointerIndex(mActivePointerId));
        float x = ev.getX(index), y = ev.getY(index);
        if (action == MotionEvent.ACTION_MOVE && !isScaling() && mListener != null) {
            // Only moves report a delta; on down the stored position is just reset.
            mListener.onDrag(x - mLastX, y - mLastY);
        }
        mLastX = x;
        mLastY = y;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mActivePointerId = -1;
        }
        return true;
    }
}
