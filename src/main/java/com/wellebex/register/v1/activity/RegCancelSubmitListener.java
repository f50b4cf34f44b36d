package com.wellebex.register.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 退号完成异步回调
 */

class RegCancelSubmitListener implements IHttpRequestListener {
    /**
     * 上级对象
     */
    final RegCancelSubmitClickListener listener;

    static {
        // Runs once when the class is first loaded.
        fixHelper.fixfunc(new int[]{6617, 6618, 6619});
    }

    /**
     * Chained through the click listener, so the callback reaches the activity in two hops.
     */
    RegCancelSubmitListener(RegCancelSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public native void onFail(String s, String s1);

    @Override
    public native void onSuccess(Object o, List list, String s);

    /**
     * Typed overload; the result arrives as a Boolean.
     */
    public native void onSuccess(Boolean aBoolean, List<Boolean> list, String s);
}
