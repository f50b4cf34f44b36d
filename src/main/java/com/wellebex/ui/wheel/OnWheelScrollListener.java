/*
 * Receives the wheel when a scroll starts and again when it finishes.
 */
package com.wellebex.ui.wheel;

/**
 * 滚轮开始、停止滚动
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
