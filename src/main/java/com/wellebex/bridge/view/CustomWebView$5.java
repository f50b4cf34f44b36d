/*
 * Receives the result of CustomWebView's POST page request. On success the returned string is
 * shown as HTML with the request URL as its base. On failure CustomWebView's failure handling runs
 * with the same URL and parameters, so a retry can resend them.
 */
package com.wellebex.bridge.view;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class CustomWebView$5 implements IHttpRequestListener<String>{

    final CustomWebView this$0;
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

    /**
     * The page content arrives as a String.
     */
    public void onSuccess(String s, List<String> list, String s1) {
        this$0.loadDataWithBaseURL(val$url, s);
    }

    @Override
    public void onFail(String s, String s1) {
        CustomWebView.access$3(this$0, val$url, val$param);
    }
}
