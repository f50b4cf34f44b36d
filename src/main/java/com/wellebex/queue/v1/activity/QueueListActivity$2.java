package com.wellebex.queue.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.queue.QueueListRes;

import java.util.List;

/**
 * Handles the response to the queue list request.
 */
class QueueListActivity$2 implements IHttpRequestListener {
    final QueueListActivity this$0;

    static {
        // Runs once at class initialisation for the three callbacks.
        fixHelper.fixfunc(new int[]{9083, 9084, 9085});
    }

    QueueListActivity$2(QueueListActivity activity) {
        this$0 = activity;
    }

    /**
     * Gives the nested click handler access to the owning activity.
     */
    static QueueListActivity access$1(QueueListActivity$2 listener) {
        return listener.this$0;
    }

    public native void onSuccess(QueueListRes result, List<QueueListRes> data, String url);

    /**
     * The untyped override that receives the raw callback.
     */
    @Override
    public native void onSuccess(Object result, List data, String url);

    /**
     * Called with the failed URL and the reason when the request fails.
     */
    @Override
    public native void onFail(String failCallbackUrl, String reason);
}
