package com.wellebex.ui.chatwidget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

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

    public int getCount() {
        return chatInputWidget.getFunctionPages().size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(View container, int position) {
        View page = chatInputWidget.getFunctionPages().get(position);
        ((ViewGroup) container).addView(page);
        return page;
    }

    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
