/*
 * Receives the wheel whose current item changed, with its old and new values.
 */
package com.wellebex.ui.wheel;

/**
 * 滚轮当前项变化
 */
public interface OnWheelChangedListener {

    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
