/*
 * Compound row that inflates reg_info_view into itself and finds a title TextView and a content
 * TextView by id. Only the XML-inflation constructor exists, so the view is created from layouts.
 * The two views are looked up once in init, and every setter and getter uses them directly.
 */
package com.wellebex.register.v1.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.register.R;

/**
 * 自定义CustomRegInfoView
 */

public class CustomRegInfoView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;

    public CustomRegInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    private void init(AttributeSet attrs) {
        // attachToRoot true makes this LinearLayout the parent of the inflated children, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.reg_info_view, this, true);
        titleView = (TextView) findViewById(R.id.tv_reg_title);
        contentView = (TextView) findViewById(R.id.tv_reg_content);
    }

    public void setContentBackground(int resId) {
        contentView.setBackgroundResource(resId);
    }

    public void setContentTextColor(@ColorInt int color) {
        contentView.setTextColor(color);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setContentText(CharSequence text) {
        contentView.setText(text);
    }

    public CharSequence getContentText() {
        return contentView.getText();
    }

    /**
     * Returns the live content view, so callers can change it beyond what these setters cover.
     */
    public TextView getContentView() {
        return contentView;
    }
}
