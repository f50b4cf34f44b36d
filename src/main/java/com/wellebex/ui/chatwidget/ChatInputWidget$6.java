package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * Click handler bound to its widget. Its work happens in onClickEffective.
 */
class ChatInputWidget$6 extends OnClickEffectiveListener {
    final ChatInputWidget chatInputWidget;

    static {
        fixHelper.fixfunc(new int[]{3650, 1});
    }

    ChatInputWidget$6(ChatInputWidget widget) {
        this.chatInputWidget = widget;
    }

    public void onClickEffective(View v) {
        chatInputWidget.onViewClick(v);
    }
}
