/*
 * Vertical wheel that adds nothing to AbstractWheel; both constructors only forward their
 * arguments.
 */
package com.wellebex.ui.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 竖直滚轮
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        super(context);
    }

    /**
     * This is the form that layout inflation calls.
     */
    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
