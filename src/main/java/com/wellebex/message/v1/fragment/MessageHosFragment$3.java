/*
 * Builds the row holders for MessageHosFragment's list. Whatever the position, each row gets a new
 * NotificationNewsMsgViewHolder that shares the fragment's image options, image loading listener
 * and item click listener.
 */
package com.wellebex.message.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.message.v1.viewholder.NotificationNewsMsgViewHolder;

import java.util.Map;

class MessageHosFragment$3 implements ViewHolderCreator<Map<String, Object>> {
    final MessageHosFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{7669, 1});
    }

    MessageHosFragment$3(MessageHosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewHolderBase<Map<String, Object>> createViewHolder(int position) {
        // The image loading listener is private to MessageHosFragment, so it is read through
        // access$1.
        return new NotificationNewsMsgViewHolder(fragment.option, MessageHosFragment.access$1(fragment),
                fragment.messItemClickListener);
    }
}
