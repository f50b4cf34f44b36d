package com.wellebex.ui.chatwidget;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**
 * Page listener for the function ViewPager. The position in onPageSelected is zero-based.
 */
class ChatInputWidget$7 implements ViewPager.OnPageChangeListener {
    final ChatInputWidget chatInputWidget;

    static {
        fixHelper.fixfunc(new int[]{3643, 3644, 3645});
    }

    ChatInputWidget$7(ChatInputWidget widget) {
        this.chatInputWidget = widget;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        chatInputWidget.selectPoint(position);
    }

    public void onPageScrollStateChanged(int state) {
    }
}
