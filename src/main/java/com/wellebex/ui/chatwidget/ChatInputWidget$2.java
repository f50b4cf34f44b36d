package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;

/**
 * Click handler tied to one widget. Its work happens in onClickEffective, not in onClick.
 */
class ChatInputWidget$2 extends OnClickEffectiveListener {
    final ChatInputWidget chatInputWidget;

    static {
        fixHelper.fixfunc(new int[]{3770, 1});
    }

    ChatInputWidget$2(ChatInputWidget widget) {
        this.chatInputWidget = widget;
    }

    public void onClickEffective(View v) {
        chatInputWidget.onViewClick(v);
    }
}
