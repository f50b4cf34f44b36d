/*
 * A switch view holding a boolean flag, drawn as a pill-shaped track with a round thumb. A click
 * flips the flag and repaints, then notifies the checked-change listener and the toggle listener,
 * in that order.
 */
package com.wellebex.ui.switchbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换，开为绿色、关为灰色；setFlag 只改状态不回调
 */
public class ToggleButton extends View implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleButton toggleButton, boolean isChecked);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public interface ToggleOnListener {
        void toggleOn();
    }

    public interface ToggleOffListener {
        void toggleOff();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean flag;

    private OnCheckedChangeListener onCheckedChangeListener;

    private OnToggleChanged onToggleChanged;

    private ToggleOnListener toggleOnListener;

    private ToggleOffListener toggleOffListener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself as the click handler. Setting another OnClickListener on the view
        // replaces it, and clicks then no longer toggle.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before any listener is called, so listeners receive the new state.
        setFlag(!flag);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, flag);
        }
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(flag);
        }
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        onToggleChanged = listener;
    }

    public ToggleOnListener getToggleOnListener() {
        return toggleOnListener;
    }

    public ToggleOffListener getToggleOffListener() {
        return toggleOffListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        paint.setColor(flag ? Color.rgb(76, 175, 80) : Color.rgb(200, 200, 200));
        // A corner radius of half the height makes the track ends fully round.
        canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The thumb sits at the left end when off and at the right end when on, with a radius two
        // pixels under the track's half height. On an 80 by 40 view, an on thumb is centered at x
        // 60 with radius 18.
        canvas.drawCircle(flag ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
