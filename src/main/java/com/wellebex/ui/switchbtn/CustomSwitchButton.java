package com.wellebex.ui.switchbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.ali.fixHelper;
import com.wellebex.R;

/**
 * Switch built from a CheckBox and an ImageButton inside a FrameLayout; check changes are
 * forwarded to an optional delegate.
 */
public class CustomSwitchButton extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

    private int swicthBackgroundResId;

    private int switchBtnResId;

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

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Attributes are read by index 0 to 6, so the order of the CustomSwitchButton
            // styleable must not change. Absent resources and sizes default to 0; absent texts
            // stay null.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomSwitchButton);
            swicthBackgroundResId = a.getResourceId(0, 0);
            switchBtnResId = a.getResourceId(1, 0);
            textOn = a.getString(2);
            textOff = a.getString(3);
            switchWidth = a.getDimensionPixelSize(4, 0);
            switchHeight = a.getDimensionPixelSize(5, 0);
            btnSize = a.getDimensionPixelSize(6, 0);
            // Recycle only after every attribute has been read; the TypedArray cannot be used
            // afterwards.
            a.recycle();
        }
    }

    protected native void onFinishInflate();

    private native void init();

    public native boolean getToggleValue();

    public native void setToggleText(String textOn, String textOff);

    public native void setInitToggleValue(boolean init);

    private native int dip2px(Context context, float dpValue);

    @Override
    public native void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked);

    public interface SwitchViewDelegate {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    /**
     * The delegate may be null; it replaces any earlier one.
     */
    public void setDelegate(SwitchViewDelegate delegate) {
        this.delegate = delegate;
    }

}
