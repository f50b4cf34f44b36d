package com.wellebex.ui.chatwidget;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ali.fixHelper;

/**
 * Adapter for the function pages. What getItemPosition returns decides whether existing pages are
 * rebuilt after notifyDataSetChanged; POSITION_NONE forces them to be recreated.
 */
class ChatInputWidget$9 extends PagerAdapter {
    final ChatInputWidget chatInputWidget;

    static {
        fixHelper.fixfunc(new int[]{4352, 4353, 4354, 4355, 4356});
    }

    ChatInputWidget$9(ChatInputWidget widget) {
        this.chatInputWidget = widget;
    }

    public native int getCount();

    public native boolean isViewFromObject(View view, Object object);

    public native Object instantiateItem(View container, int position);

    public native void destroyItem(View container, int position, Object object);

    public native int getItemPosition(Object object);
}
