/*
 * Click handler for the entries after the first in a news row; like the first-entry handler, it
 * passes the view's tag string to the holder's OnMessageItemClickListener when one is set.
 */
package com.wellebex.message.v1.viewholder;

import android.view.View;

import com.ali.fixHelper;

class NotificationNewsMsgClickListener2 implements View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{849, 1});
    }

    NotificationNewsMsgClickListener2(NotificationNewsMsgViewHolder holder) {
        this.holder = holder;
    }

    final NotificationNewsMsgViewHolder holder;
    @Override
    public void onClick(View view) {
        NotificationNewsMsgViewHolder.OnMessageItemClickListener listener =
                NotificationNewsMsgViewHolder.getMessageItemClickListener(holder);
        if (listener != null) {
            listener.onReadAll((String) view.getTag());
        }
    }
}
