/*
 * A CardView used as a button: it holds one centred TextView, created on first use, and shows its
 * state through the card colour. It uses the normal colour at rest, the pressed colour from touch
 * down until touch up or cancel, and the disable colour while disabled. XML attributes set the
 * three colours, a background drawable for the text, compound drawables, and the text, its colour
 * and its size; they are read only when attributes are given.
 */
package com.wellebex.base.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;

public class RoundCornerButton extends CardView {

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
        fixHelper.fixfunc(new int[]{5956, 5957, 5958, 5959, 5960, 5961});
    }

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            init(attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundCornerButton);
        normalColor = a.getColor(R.styleable.RoundCornerButton_normalColor, normalColor);
        // The pressed and disable colours default to the normal colour read just before, so
        // setting only normalColor gives one colour for all three states.
        pressedColor = a.getColor(R.styleable.RoundCornerButton_pressedColor, normalColor);
        disEnableColor = a.getColor(R.styleable.RoundCornerButton_disableColor, normalColor);
        textBgDrawable = a.getDrawable(R.styleable.RoundCornerButton_textBackground);
        textDrawableLeft = a.getDrawable(R.styleable.RoundCornerButton_android_drawableLeft);
        textDrawableTop = a.getDrawable(R.styleable.RoundCornerButton_android_drawableTop);
        textDrawableRight = a.getDrawable(R.styleable.RoundCornerButton_android_drawableRight);
        textDrawableBottom = a.getDrawable(R.styleable.RoundCornerButton_android_drawableBottom);
        TextView textView = getButtonTextView();
        textView.setText(a.getText(R.styleable.RoundCornerButton_android_text));
        // Text colour defaults to white; text size is read in pixels and defaults to the
        // TextView's current size.
        textView.setTextColor(a.getColor(R.styleable.RoundCornerButton_android_textColor, Color.WHITE));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.RoundCornerButton_android_textSize,
                textView.getTextSize()));
        a.recycle();
        isDrawable = textBgDrawable != null;
        // setBackground needs API 16, which the TargetApi annotation on this method marks.
        if (isDrawable) {
            textView.setBackground(textBgDrawable);
        }
        setTextDrawableBounds(textDrawableLeft, textDrawableTop, textDrawableRight, textDrawableBottom);
        // Applies the enabled or disabled colour for the state the view has when it is
        // constructed.
        setCardBackgroundColor(isEnabled() ? normalColor : disEnableColor);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button keeps its disable colour on touch; the event still goes to super in
        // every case, and super decides the return value.
        if (isEnabled()) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                setCardBackgroundColor(pressedColor);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setCardBackgroundColor(normalColor);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Also repaints the card, so going from disabled back to enabled restores the normal
        // colour; titleView may not exist yet, hence the null check.
        setCardBackgroundColor(enabled ? normalColor : disEnableColor);
        if (titleView != null) {
            titleView.setEnabled(enabled);
        }
    }

    private void setTextDrawableBounds(Drawable textLeft, Drawable textTop, Drawable textRight, Drawable textBottom) {
        for (Drawable drawable : new Drawable[]{textLeft, textTop, textRight, textBottom}) {
            if (drawable != null) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so each one is
                // sized to its intrinsic width and height first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        getButtonTextView().setCompoundDrawables(textLeft, textTop, textRight, textBottom);
    }

    public TextView getButtonTextView() {
        // Created and added only once; later calls return the same view, so init, setText and
        // setButtonText all write to one child.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        return titleView;
    }

    /**
     * 设置按钮文字
     */
    public void setButtonText(String text) {
        getButtonTextView().setText(text);
    }

    public void setText(CharSequence text) {
        getButtonTextView().setText(text);
    }

}
