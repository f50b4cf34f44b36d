/*
 * Routes taps on the registration buttons to the owning config by reading each button's tag, so
 * one listener instance serves all three buttons.
 */
package com.wellebex.register.v1.config;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 点击的时候根据按钮的TAG值和不同的挂号状态进行不同的操作。
 */
class OrderStatusConfig$1 extends OnClickEffectiveListener {
    final OrderStatusConfig this$0;

    static {
        fixHelper.fixfunc(new int[]{4752, 1});
    }

    OrderStatusConfig$1(OrderStatusConfig config) {
        super();
        this$0 = config;
    }

    @Override
    public void onClickEffective(View v) {
        // A tag that matches none of the three strings does nothing.
        Object action = v.getTag();
        if ("cancel".equals(action)) {
            // hasPayed is the inverse of isUnPay, so an unpaid order reaches the cancel flow as
            // not paid. The other arguments are the config's field values as they stand at tap
            // time.
            this$0.onCancel(OrderStatusConfig.access$8(this$0), OrderStatusConfig.access$9(this$0), !this$0.isUnPay(),
                    OrderStatusConfig.access$7(this$0), OrderStatusConfig.access$1(this$0), OrderStatusConfig.access$2(this$0),
                    OrderStatusConfig.access$10(this$0), OrderStatusConfig.access$11(this$0), OrderStatusConfig.access$12(this$0),
                    OrderStatusConfig.access$13(this$0), OrderStatusConfig.access$14(this$0));
        } else if ("pay".equals(action)) {
            this$0.onPay(OrderStatusConfig.access$8(this$0));
        } else if ("certificate".equals(action)) {
            this$0.onCertificate();
        }
    }
}
