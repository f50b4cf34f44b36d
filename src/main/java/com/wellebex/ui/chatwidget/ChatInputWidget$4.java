package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;

/**
 * Focus listener for the widget. hasFocus tells a gain of focus apart from a loss.
 */
class ChatInputWidget$4 implements View.OnFocusChangeListener {
    final ChatInputWidget chatInputWidget;

    static {
        fixHelper.fixfunc(new int[]{3720, 1});
    }

    ChatInputWidget$4(ChatInputWidget widget) {
        this.chatInputWidget = widget;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        chatInputWidget.onInputFocusChange(hasFocus);
    }
}
