/*
 * Creates the view holder for each row of the queue list adapter and passes the activity for both
 * QueueListViewHolder constructor arguments. The position is not used, so every row gets the same
 * kind of holder.
 */
package com.wellebex.queue.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.queue.QueueListRes;
import com.wellebex.queue.v1.viewholder.QueueListViewHolder;

class QueueListActivity$1 implements ViewHolderCreator<QueueListRes> {
    final QueueListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9089, 1});
    }

    QueueListActivity$1(QueueListActivity activity) {
        this$0 = activity;
    }

    @Override
    public ViewHolderBase<QueueListRes> createViewHolder(int position) {
        return new QueueListViewHolder(this$0, this$0);
    }
}
