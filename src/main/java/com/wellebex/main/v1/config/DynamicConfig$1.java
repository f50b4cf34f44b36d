package com.wellebex.main.v1.config;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

/**
 * Request listener holding its owning DynamicConfig so a callback can act on that instance.
 */
class DynamicConfig$1
implements IHttpRequestListener {
    final /* synthetic */ DynamicConfig this$0;

    static {
        fixHelper.fixfunc(new int[]{6305, 6306, 6307});
    }

    DynamicConfig$1(DynamicConfig dynamicConfig) {
        // The owner is set once, before any callback can run.
        this$0 = dynamicConfig;
    }

    @Override
    public native void onSuccess(Object result, List list, String message);

    public native void onSuccess(Map<String, String> result, List<Map<String, String>> list, String message);

    @Override
    public native void onFail(String errorCode, String errorMessage);
}
