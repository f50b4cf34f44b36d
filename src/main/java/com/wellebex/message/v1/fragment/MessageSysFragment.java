/*
 * Supplies MessageBaseFragment with the system message list's parts: NotificationSysMsgViewHolder
 * rows that all share one MessageAdvertWebClient, and MessageSysFragment$1 as the row click
 * listener. That listener reaches the paged adapter and the host activity through the two static
 * accessors.
 */
package com.wellebex.message.v1.fragment;

import android.webkit.WebViewClient;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.message.v1.fragment.base.MessageBaseFragment;
import com.wellebex.message.v1.viewholder.NotificationSysMsgViewHolder;
import com.wellebex.message.v1.web.MessageAdvertWebClient;

import java.util.Map;

/**
 * 消息系统消息
 *
 */
public class MessageSysFragment extends MessageBaseFragment {
    private WebViewClient webViewClient;

    static {
        fixHelper.fixfunc(new int[]{10025, 10026});
    }

    // Accessors used by the separately compiled listener classes
    static PagedListViewDataAdapter access$0(MessageSysFragment fragment) {
        // Gives MessageSysFragment$1 the paged adapter so it can read rows by position.
        return fragment.mAdapter;
    }

    static WellebexBaseActivity access$1(MessageSysFragment fragment) {
        return fragment.mParent;
    }


    @Override
    @SuppressWarnings("unchecked")
    public ViewHolderBase<Map<String, Object>> getNotificationViewHolder() {
        return new NotificationSysMsgViewHolder(getWebViewClient());
    }

    @Override
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        // Each call returns a new listener object bound to this fragment.
        return new MessageSysFragment$1(this);
    }

    private WebViewClient getWebViewClient() {
        // Created on first use and reused after that, so every row holder gets the same client,
        // built with mParent.
        if (webViewClient == null) {
            webViewClient = new MessageAdvertWebClient(mParent);
        }
        return webViewClient;
    }
}
