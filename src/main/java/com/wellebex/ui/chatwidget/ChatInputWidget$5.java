package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * Click handler bound to its widget. It reacts through the onClickEffective hook.
 */
class ChatInputWidget$5 extends OnClickEffectiveListener {
    final ChatInputWidget chatInputWidget;

    static {
        fixHelper.fixfunc(new int[]{3714, 1});
    }

    ChatInputWidget$5(ChatInputWidget widget) {
        this.chatInputWidget = widget;
    }

    public void onClickEffective(View v) {
        chatInputWidget.onViewClick(v);
    }
}
