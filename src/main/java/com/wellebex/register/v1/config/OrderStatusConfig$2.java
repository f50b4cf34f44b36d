/*
 * Holds a snapshot of the order fields taken when the cancel dialog is built. On confirm, it hands
 * them to the config's cancel routine, which opens the cancellation screen. The values are fixed
 * at construction, so later changes to the config's fields do not reach this callback.
 */
package com.wellebex.register.v1.config;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 取消预约对话框的按钮回调
 */
class OrderStatusConfig$2 extends MaterialDialog.ButtonCallback {
    final OrderStatusConfig this$0;
    private final long val$regId;
    private final long val$patId;
    private final boolean val$hasPayed;
    private final String val$offName;
    private final String val$docName;
    private final String val$docTitle;
    private final String val$patName;
    private final String val$patIdCard;
    /**
     * cost and regType may be null; the cancel routine sends 0 and -1 in their place.
     */
    private final Double val$cost;
    private final String val$orderTime;
    private final Integer val$regType;

    static {
        fixHelper.fixfunc(new int[]{4612, 1});
    }

    OrderStatusConfig$2(OrderStatusConfig config, long regId, long patId, boolean hasPayed, String offName,
                        String docName, String docTitle, String patName, String patIdCard, Double cost,
                        String orderTime, Integer regType) {
        super();
        this$0 = config;
        val$regId = regId;
        val$patId = patId;
        val$hasPayed = hasPayed;
        val$offName = offName;
        val$docName = docName;
        val$docTitle = docTitle;
        val$patName = patName;
        val$patIdCard = patIdCard;
        val$cost = cost;
        val$orderTime = orderTime;
        val$regType = regType;
    }

    /**
     * Only the positive button is overridden here, so declining the dialog starts no cancellation
     * from this class.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        OrderStatusConfig.access$15(this$0, val$regId, val$patId, val$hasPayed, val$offName, val$docName, val$docTitle,
                val$patName, val$patIdCard, val$cost, val$orderTime, val$regType);
    }
}
