/*
 * Click handler for the first entry of a news row; it passes the clicked view's tag string to the
 * holder's OnMessageItemClickListener when one was given.
 */
package com.wellebex.message.v1.viewholder;

import android.view.View;

import com.ali.fixHelper;

class NotificationNewsMsgClickListener implements View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{858, 1});
    }

    NotificationNewsMsgClickListener(NotificationNewsMsgViewHolder holder) {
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
