package com.wellebex.message.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Item click handler for the contact list. It holds the owning fragment in order to reach its
 * members through the access methods.
 */
class MessageContactFragment$2 extends OnItemClickEffectiveListener {
    final MessageContactFragment fragment;

    static {
        // Runs once at class load, before the click callback can be invoked.
        fixHelper.fixfunc(new int[]{1963, 1});
    }

    MessageContactFragment$2(MessageContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
}
