package com.wellebex.message.v1.thread;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

/**
 * Receives the HTTP result of the offline message request for its thread.
 */
class OffLineNotificationListener implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{1928, 1929, 1930});
    }

    OffLineNotificationListener(OffLineNotificationThread thread) {
        this.thread = thread;
    }

    /**
     * Final, so every callback goes to the thread given at construction.
     */
    final OffLineNotificationThread thread;

    @Override
    public native void onSuccess(Object sender, List list, String serviceID);

    /**
     * Overload taking the parsed data and heads separately; it is not part of
     * IHttpRequestListener.
     */
    public native void onSuccess(Map<String, Object> data, List<Map<String, Object>> heads, String serviceId);

    /**
     * Called with an error id and message in place of data.
     */
    @Override
    public native void onFail(String errorId, String errorMessage);
}
