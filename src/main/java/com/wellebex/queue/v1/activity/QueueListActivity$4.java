/*
 * The result callback for deleting a queue. Either way the list is reloaded with isPullDown true,
 * so no progress indicator starts, and a failure also shows the reason in a toast.
 */
package com.wellebex.queue.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.util.ToastUtil;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class QueueListActivity$4 implements IHttpRequestListener<Boolean> {
    final QueueListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8978, 8979, 8980});
    }

    QueueListActivity$4(QueueListActivity activity) {
        this$0 = activity;
    }

    public void onSuccess(Boolean result, List<Boolean> data, String url) {
        QueueListActivity.access$8(this$0, true);
    }

    @Override
    public void onFail(String failCallbackUrl, String reason) {
        ToastUtil.showFail(this$0, reason);
        QueueListActivity.access$8(this$0, true);
    }
}
