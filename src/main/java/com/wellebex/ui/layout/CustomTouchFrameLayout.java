/*
 * FrameLayout that lets a listener take over vertical drags. onInterceptTouchEvent compares the
 * finger's travel since ACTION_DOWN with the touch slop and asks the listener whether to claim
 * that direction. Once it is claimed, onTouchEvent reports each move with its direction and
 * distance.
 */
package com.wellebex.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 竖直拖动交给监听处理的 FrameLayout
 */
public class CustomTouchFrameLayout extends FrameLayout {

    public enum MoveState {
        UP, DOWN
    }

    public interface OnInterceptTouchEventListener {
        /** 是否拦截此方向的拖动 */
        boolean onIntercept(MoveState state);

        boolean onMove(MoveState state, float distance);
    }

    private OnInterceptTouchEventListener listener;
    private final int touchSlop;
    private float lastY;

    public CustomTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // lastY is set only here during interception, so the slop test measures total travel
            // since the finger went down.
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && listener != null) {
            float dy = ev.getY() - lastY;
            // A finger moving up gives a negative dy and UP; with a 16 px slop, 20 px of upward
            // travel asks onIntercept(UP).
            return Math.abs(dy) > touchSlop && listener.onIntercept(dy < 0 ? MoveState.UP : MoveState.DOWN);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE && listener != null) {
            float dy = ev.getY() - lastY;
            // Measured from the previous move, or from the down point on the first move after
            // interception; lastY then advances.
            lastY = ev.getY();
            return listener.onMove(dy < 0 ? MoveState.UP : MoveState.DOWN, dy);
        }
        // Claims all other events so the rest of the gesture keeps arriving here.
        return true;
    }
}
