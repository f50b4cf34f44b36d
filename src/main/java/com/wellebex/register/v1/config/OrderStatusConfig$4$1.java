/*
 * Handles the delete request's result: success posts a delete event on the default EventBus so
 * subscribers can refresh, and failure shows the message as a toast.
 */
package com.wellebex.register.v1.config;

import de.greenrobot.event.EventBus;
import com.wellebex.register.v1.event.MyRegDeleteEvent;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OrderStatusConfig$4$1 implements IHttpRequestListener<Boolean> {
    final OrderStatusConfig$4 this$1;

    static {
        fixHelper.fixfunc(new int[]{5977, 5978, 5979});
    }

    OrderStatusConfig$4$1(OrderStatusConfig$4 callback) {
        this$1 = callback;
    }

    @Override
    public void onFail(String errorCode, String msg) {
        // Reaches the activity through the outer dialog callback, then through its owning config.
        OrderStatusConfig.access$16(OrderStatusConfig$4.access$0(this$1)).showToast(msg);
    }

    public void onSuccess(Boolean result, List<Boolean> list, String msg) {
        EventBus.getDefault().post(new MyRegDeleteEvent());
    }

}
