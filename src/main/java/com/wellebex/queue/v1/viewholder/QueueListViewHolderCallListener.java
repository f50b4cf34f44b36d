/*
 * Opens the reminder settings dialog for one queue row and passes it the row's queue ID, the
 * patient queue number, and the count ahead as the wheel limit. The context of the clicked view
 * must implement QueueSettingDialog.IQueueSettingListener, because it is cast to that type and
 * receives the dialog's result.
 */
package com.wellebex.queue.v1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.queue.v1.dialog.QueueSettingDialog;

/**
 * 排队列表项点击事件
 */

class QueueListViewHolderCallListener extends OnClickEffectiveListener {
    /**
     * 持有对象
     */
    final QueueListViewHolder holder;
    /**
     * 排队ID
     */
    private final String queueId;
    /**
     * 叫号号码
     */
    private final String callNum;
    private final int differNum;
    private final String patQueNum;


    static {
        fixHelper.fixfunc(new int[]{6534, 1});
    }

    QueueListViewHolderCallListener(QueueListViewHolder holder, String queueId, String callNum, int differNum, String patQueNum) {
        this.holder = holder;
        this.queueId = queueId;
        this.callNum = callNum;
        this.differNum = differNum;
        this.patQueNum = patQueNum;
    }

    public void onClickEffective(View view) {
        // With differNum 5 the dialog offers 1 to 5; a differNum of 0 still offers 1.
        new QueueSettingDialog(view.getContext(), queueId, patQueNum, differNum,
                (QueueSettingDialog.IQueueSettingListener) view.getContext()).show();
    }
}
