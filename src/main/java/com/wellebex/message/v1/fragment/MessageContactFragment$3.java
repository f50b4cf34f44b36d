package com.wellebex.message.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

/**
 * Request callback for the contact list. It keeps the fragment so that a result can update the
 * list and lastLoadTime.
 */
class MessageContactFragment$3 implements IHttpRequestListener {
    final MessageContactFragment fragment;

    static {
        // Runs once at class load; this class has three native callbacks.
        fixHelper.fixfunc(new int[]{1957, 1958, 1959});
    }

    MessageContactFragment$3(MessageContactFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Overloads the Object-typed onSuccess below; which one runs depends on the static argument
     * types at the call site.
     */
    public native void onSuccess(Map<String, Object> result, List<Map<String, Object>> resultList, String message);

    @Override
    public native void onFail(String code, String message);

    @Override
    public native void onSuccess(Object result, List resultList, String message);
}
