/*
 * A clicked-listener that makes the clicked row current whenever it is not current already.
 */
package com.wellebex.ui.wheel.listener;

import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelClickedListener;

/**
 * 点选的项滚到当前项
 */
public class WheelClickedListener implements OnWheelClickedListener {
    @Override
    public void onItemClicked(AbstractWheel wheel, int itemIndex) {
        // The comparison skips a redundant refresh and change event when the index already
        // matches.
        if (wheel.getCurrentItemIndex() != itemIndex) {
            wheel.setCurrentItem(itemIndex);
        }
    }
}
