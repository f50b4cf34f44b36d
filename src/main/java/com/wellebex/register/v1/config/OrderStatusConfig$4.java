/*
 * Confirms deleting one registration record. When the user accepts the dialog, it sends a delete
 * request for the captured id and lets the nested listener report the outcome.
 */
package com.wellebex.register.v1.config;

import com.wellebex.netbus.v1.request.RegisterRequestManager;
import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 删除记录对话框的按钮回调
 */
class OrderStatusConfig$4 extends MaterialDialog.ButtonCallback {
    final OrderStatusConfig this$0;
    private final long val$regId;

    static {
        fixHelper.fixfunc(new int[]{4727, 1});
    }

    OrderStatusConfig$4(OrderStatusConfig config, long regId) {
        super();
        this$0 = config;
        val$regId = regId;
    }

    /**
     * Lets the nested result listener reach the owning config and its activity.
     */
    static OrderStatusConfig access$0(OrderStatusConfig$4 callback) {
        return callback.this$0;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        RegisterRequestManager.delete(OrderStatusConfig.access$16(this$0), val$regId, new OrderStatusConfig$4$1(this));
    }
}
