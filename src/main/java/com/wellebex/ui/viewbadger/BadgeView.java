/*
 * A TextView subclass used as a badge; it adds no behaviour, so it can only be inflated from
 * layout XML.
 */
package com.wellebex.ui.viewbadger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字角标，样式由布局给出
 */
public class BadgeView extends TextView {

    /**
     * Only the XML constructor exists, so creating it in code requires passing an AttributeSet.
     */
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
