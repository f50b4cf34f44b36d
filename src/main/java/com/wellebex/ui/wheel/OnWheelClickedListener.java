/*
 * Receives the wheel and the index of the item that was clicked.
 */
package com.wellebex.ui.wheel;

/**
 * 滚轮项被点击
 */
public interface OnWheelClickedListener {

    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
