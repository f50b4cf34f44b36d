package com.wellebex.main.v1.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * A bottom navigation tab made of an icon and a title laid out in a LinearLayout.
 */
public class BottomBarTab extends LinearLayout {
    private ImageView logoView;
    private TextView titleView;

    static {
        fixHelper.fixfunc(new int[]{1931, 1932, 1933, 1934, 1935, 1936, 1937, 1938});
    }

    /**
     * Both constructors call init, so the icon and title exist whichever constructor built the
     * tab.
     */
    public BottomBarTab(Context context) {
        super(context);
        init();
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private native void init();

    /**
     * Overrides the View selection state. The icon and title need to track it.
     */
    @Override
    public native void setSelected(boolean selected);

    public native void setDrawableResource(int drawableResource);

    /**
     * Two overloads: one takes literal text, the other a string resource id.
     */
    public native void setText(String text);

    public native void setText(int textId);

    private native int getDimen(int dimenId);

    /**
     * Returns a ColorStateList, so the color can change with the selected state.
     */
    private native ColorStateList getColors(int colorId);

    public native void setWidth(int width);
}
