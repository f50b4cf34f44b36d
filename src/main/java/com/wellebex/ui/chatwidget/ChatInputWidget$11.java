package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * Click handler tied to one widget. It reacts through onClickEffective, the hook of
 * OnClickEffectiveListener.
 */
class ChatInputWidget$11 extends OnClickEffectiveListener {
    final ChatInputWidget chatInputWidget;

    static {
        fixHelper.fixfunc(new int[]{5845, 1});
    }

    ChatInputWidget$11(ChatInputWidget widget) {
        this.chatInputWidget = widget;
    }

    public native void onClickEffective(View v);
}
