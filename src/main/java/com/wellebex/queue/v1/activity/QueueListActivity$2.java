/*
 * Handles the result of loading the queue list. Both outcomes stop the pull-to-refresh animation.
 * A success stamps the update time and shows either the empty view or the filled list. A failure
 * shows the failure view with a retry click.
 */
package com.wellebex.queue.v1.activity;

import com.ali.fixHelper;
import android.view.View;

import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.queue.QueueListRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class QueueListActivity$2 implements IHttpRequestListener<QueueListRes> {
    final QueueListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9083, 9084, 9085});
    }

    QueueListActivity$2(QueueListActivity activity) {
        this$0 = activity;
    }

    static QueueListActivity access$1(QueueListActivity$2 listener) {
        return listener.this$0;
    }

    public void onSuccess(QueueListRes result, List<QueueListRes> data, String url) {
        QueueListActivity.access$5(this$0).stopRefreshing();
        // The update time is formatted as HH:mm:ss, for example 14:05:09.
        QueueListActivity.access$2(this$0).setText(this$0.getString(R.string.queue_update_time,
                new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date())));
        // A null or empty result shows the empty view and returns before the adapter or the alerts
        // are touched.
        if (data == null || data.isEmpty()) {
            QueueListActivity.access$1(this$0, QueueListActivity.access$3());
            return;
        }
        QueueListActivity.access$1(this$0, QueueListActivity.access$0());
        QueueListActivity.access$4(this$0).setItemList(data);
        // Each queue that carries alert text goes to showAlert, which opens the alert only once
        // per queue id.
        for (QueueListRes queue : data) {
            if (queue.getAlertContent() != null) {
                this$0.showAlert(queue);
            }
        }
    }

    @Override
    public void onFail(String failCallbackUrl, String reason) {
        QueueListActivity.access$5(this$0).stopRefreshing();
        View fail = QueueListActivity.access$1(this$0, QueueListActivity.access$7());
        // setViewByStatus may return no view, so the retry listener is attached only when a view
        // comes back.
        if (fail != null) {
            fail.setOnClickListener(new QueueListActivity$2$1(this));
        }
    }
}
