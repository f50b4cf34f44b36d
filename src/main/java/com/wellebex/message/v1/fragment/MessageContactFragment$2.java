/*
 * Handles taps on the contact list. It reads the tapped NotificationContactItemDB and opens
 * MessageListActivity with the contact's id, its name and the fully qualified class name of the
 * message fragment to show, chosen by the contact's role.
 */
package com.wellebex.message.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.message.v1.activity.MessageListActivity;
import com.wellebex.message.v1.contants.MessageContants;
import com.wellebex.message.v1.entity.db.NotificationContactItemDB;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class MessageContactFragment$2 extends OnItemClickEffectiveListener {
    final MessageContactFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{1963, 1});
    }

    MessageContactFragment$2(MessageContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        // A tap at or beyond the adapter's count has no item to read, so it is ignored.
        if (position >= parent.getAdapter().getCount()) {
            return;
        }
        NotificationContactItemDB item = (NotificationContactItemDB) parent.getAdapter().getItem(position);
        // 按联系人角色选择消息列表
        String fragment = MessageContants.NOTIFICATION_CONTACT_ROLE_NEWS.equals(item.role) ? "MessageNewsFragment"
                : MessageContants.NOTIFICATION_CONTACT_ROLE_HOS.equals(item.role) ? "MessageHosFragment" : "MessageSysFragment";
        // NOTIFICATION_CONTACT_ROLE_NEWS selects MessageNewsFragment and
        // NOTIFICATION_CONTACT_ROLE_HOS selects MessageHosFragment; any other role, null included,
        // selects MessageSysFragment. The chosen name gets this package as prefix, e.g.
        // com.wellebex.message.v1.fragment.MessageNewsFragment.
        MessageContactFragment.access$0(this.fragment).openNewActivity(MessageListActivity.class.getName(),
                new BaseJSONObject().put(MessageContants.BUNDLE_DATA_MSG_CONTACT_ID, item.id)
                        .put(MessageContants.BUNDLE_DATA_MSG_CONTACT_NAME, item.name)
                        .put(MessageContants.BUNDLE_DATA_MSG_CONTACT_FRAGMENT, MessageContactFragment.class.getPackage().getName() + "." + fragment));
    }
}
