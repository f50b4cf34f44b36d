package com.wellebex.ui.chatwidget;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.listener.OnItemClickEffectiveListener;

/**
 * Item listener for one function grid page. position counts only within that grid, so the fixed
 * curPage is what tells items on different pages apart.
 */
class ChatInputWidget$8 extends OnItemClickEffectiveListener {
    final ChatInputWidget chatInputWidget;
    private final int curPage;

    static {
        fixHelper.fixfunc(new int[]{3627, 1});
    }

    ChatInputWidget$8(ChatInputWidget widget, int curPage) {
        this.chatInputWidget = widget;
        this.curPage = curPage;
    }

    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        chatInputWidget.onFunctionItemClick(curPage, position);
    }
}
