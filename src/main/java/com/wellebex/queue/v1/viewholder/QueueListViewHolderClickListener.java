/*
 * Toggles the queue reminder for the row whose switch area was clicked. It reads the QueueListRes
 * stored in the view's tag and calls the view's context, which must implement
 * IQueueStatusChangeListener.
 */
package com.wellebex.queue.v1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.queue.QueueListRes;
import com.wellebex.queue.v1.listener.IQueueStatusChangeListener;

/**
 * 排队列表项点击监听
 */

class QueueListViewHolderClickListener extends OnClickEffectiveListener {
    /**
     * 持有对象
     */
    final QueueListViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{6525, 1});
    }

    QueueListViewHolderClickListener(QueueListViewHolder holder) {
        this.holder = holder;
    }

    public void onClickEffective(View view) {
        QueueListRes data = (QueueListRes) view.getTag();
        IQueueStatusChangeListener listener = (IQueueStatusChangeListener) view.getContext();
        // A remind value of 1 means the reminder is on, so the click removes it; any other value
        // adds it with a fixed count of 3.
        if (data.getRemind() == 1) {
            listener.delQueue(data.getQueueId(), data.getPatId());
        } else {
            // 默认前面剩3人时提醒
            listener.addQueue(data.getQueueId(), data.getPatId(), 3);
        }
    }
}
