/*
 * The retry handler for the failure view: a click reloads the queue list with isPullDown false, so
 * startProgress runs again.
 */
package com.wellebex.queue.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class QueueListActivity$2$1 extends OnClickEffectiveListener {
    final QueueListActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{487, 1});
    }

    QueueListActivity$2$1(QueueListActivity$2 listener) {
        super();
        this$1 = listener;
    }

    @Override
    public void onClickEffective(View v) {
        QueueListActivity.access$8(QueueListActivity$2.access$1(this$1), false);
    }
}
