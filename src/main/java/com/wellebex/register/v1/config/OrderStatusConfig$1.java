package com.wellebex.register.v1.config;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 点击的时候根据按钮的TAG值和不同的挂号状态进行不同的操作。
 */
class OrderStatusConfig$1 extends OnClickEffectiveListener {
    /**
     * The owning config, set once in the constructor. The click handler acts on its registration.
     */
    final OrderStatusConfig this$0;

    static {
        fixHelper.fixfunc(new int[]{4752, 1});
    }

    OrderStatusConfig$1(OrderStatusConfig config) {
        super();
        this$0 = config;
    }

    @Override
    public native void onClickEffective(View v);
}
