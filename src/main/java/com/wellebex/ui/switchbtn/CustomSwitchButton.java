/*
 * Builds an on/off switch from two stacked children: a CheckBox with a transparent button
 * drawable, which shows the track background and the on/off text, and an ImageButton thumb over
 * its left edge. The constructor reads sizes and resources from XML, but the children are created
 * only in onFinishInflate, so the switch must be inflated from a layout before any other method is
 * called. Tapping the thumb toggles the CheckBox through a separate click listener. Each checked
 * change updates the text, slides the thumb and, unless it is an initial value, notifies the
 * delegate.
 */
package com.wellebex.ui.switchbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.ali.fixHelper;
import com.wellebex.R;

public class CustomSwitchButton extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

    private int swicthBackgroundResId;

    private int switchBtnResId;

    /**
     * Cleared only while setInitToggleValue runs; while false, onCheckedChanged moves the thumb at
     * once and skips the delegate.
     */
    private boolean needAnim = true;

    private CheckBox toggleButton = null;

    private ImageButton imageButton = null;

    private String textOn;

    private String textOff;

    private int switchWidth;

    private int switchHeight;

    private int btnSize;

    private SwitchViewDelegate delegate;

    static {
        // 注册native方法实现
        fixHelper.fixfunc(new int[]{8473, 8474, 8475, 8476, 8477, 8478, 8479});
    }

    /**
     * With null attrs every field stays 0 or null, and init falls back to defaults. No child views
     * exist yet.
     */
    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomSwitchButton);
            swicthBackgroundResId = a.getResourceId(0, 0);
            switchBtnResId = a.getResourceId(1, 0);
            textOn = a.getString(2);
            textOff = a.getString(3);
            switchWidth = a.getDimensionPixelSize(4, 0);
            switchHeight = a.getDimensionPixelSize(5, 0);
            btnSize = a.getDimensionPixelSize(6, 0);
            a.recycle();
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    /**
     * 底层 CheckBox 显示背景与开关文字，其上的 ImageButton 是滑块；CheckBox 沿用本控件的 id，
     * 代理据此区分开关
     */
    private void init() {
        Context context = getContext();
        // A value of 0 means the attribute was missing; the defaults are 52x28 dp, e.g. 104x56 px
        // at density 2.
        if (switchWidth <= 0) {
            switchWidth = dip2px(context, 52);
        }
        if (switchHeight <= 0) {
            switchHeight = dip2px(context, 28);
        }
        if (btnSize <= 0) {
            btnSize = switchHeight;
        }
        toggleButton = new CheckBox(context);
        toggleButton.setId(getId());
        toggleButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        toggleButton.setGravity(Gravity.CENTER);
        toggleButton.setPadding(0, 0, 0, 0);
        if (swicthBackgroundResId != 0) {
            toggleButton.setBackgroundResource(swicthBackgroundResId);
        }
        addView(toggleButton, new LayoutParams(switchWidth, switchHeight, Gravity.CENTER_VERTICAL));

        imageButton = new ImageButton(context);
        if (switchBtnResId != 0) {
            imageButton.setBackgroundResource(switchBtnResId);
        }
        imageButton.setOnClickListener(new CustomSwitchButtonClickListener(this));
        addView(imageButton, new LayoutParams(btnSize, btnSize, Gravity.START | Gravity.CENTER_VERTICAL));

        toggleButton.setOnCheckedChangeListener(this);
        // Runs after the listener is attached, so the unchecked text and the thumb position are
        // applied from the start.
        setInitToggleValue(false);
    }

    void toggle() {
        toggleButton.toggle();
    }

    public boolean getToggleValue() {
        return toggleButton.isChecked();
    }

    public void setToggleText(String textOn, String textOff) {
        this.textOn = textOn;
        this.textOff = textOff;
        toggleButton.setText(toggleButton.isChecked() ? textOn : textOff);
    }

    /**
     * 设置初始状态：滑块直接到位，不通知代理
     */
    public void setInitToggleValue(boolean init) {
        needAnim = false;
        toggleButton.setChecked(init);
        // Called directly because setChecked with an unchanged state fires no callback; false on a
        // fresh CheckBox would otherwise leave the text unset.
        onCheckedChanged(toggleButton, init);
        needAnim = true;
    }

    private int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 52 dp at
        // density 2.625 gives 136.5 + 0.5, stored as 137.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        toggleButton.setText(isChecked ? textOn : textOff);
        // When checked, the thumb goes to the track's right edge: a 104 px track and a 56 px thumb
        // give 48 px; unchecked returns it to 0.
        float x = isChecked ? switchWidth - btnSize : 0;
        if (!needAnim) {
            // Cancelling first stops a running 200 ms slide from overwriting the direct
            // translation.
            imageButton.animate().cancel();
            imageButton.setTranslationX(x);
            return;
        }
        imageButton.animate().translationX(x).setDuration(200);
        // The delegate is told at once, not when the slide ends.
        if (delegate != null) {
            delegate.onCheckedChanged(buttonView, isChecked);
        }
    }

    public interface SwitchViewDelegate {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public void setDelegate(SwitchViewDelegate delegate) {
        this.delegate = delegate;
    }

}
