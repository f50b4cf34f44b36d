package com.wellebex.gravida.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Request callback for the alert menu action. It reaches the activity through the enclosing menu
 * listener.
 */
class GravidaAlertSettingActivity$1$1 implements IHttpRequestListener {
    final GravidaAlertSettingActivity$1 this$1;

    static {
        fixHelper.fixfunc(new int[]{6476, 6477, 6478});
    }

    GravidaAlertSettingActivity$1$1(GravidaAlertSettingActivity$1 this$1) {
        this.this$1 = this$1;
    }

    public native void onSuccess(Boolean result, List<Boolean> resultList, String url);

    @Override
    public native void onFail(String errorCode, String errorMessage);

    /**
     * Untyped form of the listener method. The Boolean overload holds the specific handling.
     */
    @Override
    public native void onSuccess(Object result, List resultList, String url);
}
