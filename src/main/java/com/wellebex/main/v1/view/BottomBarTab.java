/*
 * A bottom-bar tab that stacks an icon over a label, centred in a vertical LinearLayout. Both
 * children are created in init from either constructor. The selected state is passed to both
 * children, so state-based drawables and the label's colour list switch together.
 */
package com.wellebex.main.v1.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;

public class BottomBarTab extends LinearLayout {
    private ImageView logoView;
    private TextView titleView;

    static {
        fixHelper.fixfunc(new int[]{1931, 1932, 1933, 1934, 1935, 1936, 1937, 1938});
    }

    public BottomBarTab(Context context) {
        super(context);
        init();
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int iconSize = getDimen(R.dimen.wellebex_main_bar_icon_size);
        logoView = new ImageView(getContext());
        addView(logoView, new LayoutParams(iconSize, iconSize));
        titleView = new TextView(getContext());
        // COMPLEX_UNIT_PX because getDimen already returns pixels; the default sp unit would scale
        // the size a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.wellebex_main_bar_text_size));
        // A ColorStateList, so the label colour follows the selected state set in setSelected.
        titleView.setTextColor(getColors(R.color.wellebex_main_bar_text));
        addView(titleView);
    }

    @Override
    public void setSelected(boolean selected) {
        // Sets the state on the icon and label as well as on the tab itself.
        super.setSelected(selected);
        logoView.setSelected(selected);
        titleView.setSelected(selected);
    }

    public void setDrawableResource(int drawableResource) {
        logoView.setImageResource(drawableResource);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setText(int textId) {
        titleView.setText(textId);
    }

    private int getDimen(int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

    private ColorStateList getColors(int colorId) {
        return getResources().getColorStateList(colorId);
    }

    /**
     * Replaces any existing layout params with LinearLayout params of the given width and full
     * parent height, so earlier weights or margins are lost.
     */
    public void setWidth(int width) {
        LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }
}
