package com.wellebex.bridge.view;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Request listener that remembers the url and param of the load that started it.
 */
class CustomWebView$5 implements IHttpRequestListener{

    final CustomWebView this$0;
    /**
     * These are captured at construction so the callback can retry or report the same load.
     */
    private final String val$url;
    private final BaseJSONObject val$param;

    static {
        fixHelper.fixfunc(new int[]{6930, 6931, 6932});
    }

    CustomWebView$5(final CustomWebView this$0, String url, BaseJSONObject param) {
        this.this$0 = this$0;
        this.val$url = url;
        this.val$param = param;
    }

    @Override
    public native void onSuccess(Object s, List list, String s1);

    /**
     * This is an overload with String and List<String>, not an override. The interface calls the
     * Object/List version.
     */
    public native void onSuccess(String s, List<String> list, String s1);

    @Override
    public native void onFail(String s, String s1);
}
