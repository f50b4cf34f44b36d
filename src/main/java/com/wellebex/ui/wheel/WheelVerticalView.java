package com.wellebex.ui.wheel;

import android.content.Context;

/**
 * 竖直滚轮
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        super(context);
    }
}
