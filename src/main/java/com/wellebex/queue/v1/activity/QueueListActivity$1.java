package com.wellebex.queue.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.queue.QueueListRes;

/**
 * Creates the row view holders for the queue list adapter.
 */
class QueueListActivity$1 implements ViewHolderCreator<QueueListRes> {
    final QueueListActivity this$0;

    static {
        // Runs once at class initialisation.
        fixHelper.fixfunc(new int[]{9089, 1});
    }

    QueueListActivity$1(QueueListActivity activity) {
        this$0 = activity;
    }

    /**
     * Gets each list position and returns the holder for that row.
     */
    @Override
    public native ViewHolderBase<QueueListRes> createViewHolder(int position);
}
