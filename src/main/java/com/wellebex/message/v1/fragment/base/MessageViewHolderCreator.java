/*
 * Adapter factory that hands every holder request back to the owning fragment, so one fragment
 * subclass decides the holder for every row.
 */
package com.wellebex.message.v1.fragment.base;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;

import java.util.Map;

class MessageViewHolderCreator implements ViewHolderCreator<Map<String, Object>> {

    static {
        fixHelper.fixfunc(new int[]{953, 1});
    }

    MessageViewHolderCreator(MessageBaseFragment fragment){
        this.fragment = fragment;
    }

    final MessageBaseFragment fragment;

    @Override
    public ViewHolderBase<Map<String, Object>> createViewHolder(int viewType) {
        // viewType is not used; every row gets whatever holder the fragment creates.
        return fragment.getNotificationViewHolder();
    }
}
