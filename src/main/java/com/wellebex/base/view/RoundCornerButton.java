package com.wellebex.base.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Card-based button whose colours and text drawables come from XML attributes.
 */
public class RoundCornerButton extends CardView {

    /**
     * The three state colours stay transparent unless init reads them from XML.
     */
    private int normalColor = Color.TRANSPARENT;
    private int pressedColor = Color.TRANSPARENT;
    private int disEnableColor = Color.TRANSPARENT;
    private boolean isDrawable = false;
    private TextView titleView;
    private Drawable textBgDrawable;
    private Drawable textDrawableLeft;
    private Drawable textDrawableTop;
    private Drawable textDrawableRight;
    private Drawable textDrawableBottom;

    // 绑定本地方法实现
    static {
        // Six ids, one per native method in this class.
        fixHelper.fixfunc(new int[]{5956, 5957, 5958, 5959, 5960, 5961});
    }

    public RoundCornerButton(Context context) {
        // Passes null, so init is skipped and every colour and drawable keeps its field default.
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init reads XML attributes, so it runs only when an AttributeSet is given.
        if (attrs != null) {
            init(attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private native void init(AttributeSet attrs);

    /**
     * Overrides touch handling, so a change here can alter the pressed-state colouring.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public native boolean onTouchEvent(MotionEvent event);

    /**
     * Overridden to switch appearance along with the enabled state.
     */
    @Override
    public native void setEnabled(boolean enabled);

    private native void setTextDrawableBounds(Drawable textLeft, Drawable textTop, Drawable textRight, Drawable textBottom);

    public native TextView getButtonTextView();

    /**
     * 设置按钮文字
     */
    public native void setButtonText(String text);

}
