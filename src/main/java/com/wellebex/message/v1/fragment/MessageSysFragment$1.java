package com.wellebex.message.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Item click handler for system messages. It reaches the adapter and the parent through the access
 * methods.
 */
class MessageSysFragment$1 extends OnItemClickEffectiveListener {
    final MessageSysFragment fragment;

    static {
        // Runs once at class load, before the click callback can be invoked.
        fixHelper.fixfunc(new int[]{7725, 1});
    }

    MessageSysFragment$1(MessageSysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
}
