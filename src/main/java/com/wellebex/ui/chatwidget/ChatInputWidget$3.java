package com.wellebex.ui.chatwidget;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Watches the input text. For each edit, all three callbacks fire in order: before, on, then
 * after.
 */
class ChatInputWidget$3 implements TextWatcher {
    final ChatInputWidget chatInputWidget;

    static {
        fixHelper.fixfunc(new int[]{3766, 3767, 3768});
    }

    ChatInputWidget$3(ChatInputWidget widget) {
        this.chatInputWidget = widget;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        chatInputWidget.onInputChanged(s);
    }
}
