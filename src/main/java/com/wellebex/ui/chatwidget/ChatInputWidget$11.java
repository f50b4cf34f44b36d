package com.wellebex.ui.chatwidget;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;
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

    public void onClickEffective(View v) {
        OnChatOperationListener listener = chatInputWidget.getOnOperationListener();
        if (listener != null) {
            listener.onSendText(((TextView) v).getText().toString());
        }
        chatInputWidget.hideChatInputMore();
    }
}
