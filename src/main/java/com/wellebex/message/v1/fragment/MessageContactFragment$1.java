/*
 * Creates the row views for the contact list: MessageContactFragment passes it to its
 * ListViewDataAdapter, and each call returns a new NotificationContactViewHolder whatever the
 * position.
 */
package com.wellebex.message.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.message.v1.viewholder.NotificationContactViewHolder;

class MessageContactFragment$1 implements ViewHolderCreator<NotificationContactItemDB> {
    final MessageContactFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{1965, 1});
    }

    MessageContactFragment$1(MessageContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewHolderBase<NotificationContactItemDB> createViewHolder(int position) {
        return new NotificationContactViewHolder();
    }
}
