/*
 * Click handler for CustomWebView's failure view: it hides the view and retries the request it was
 * built with, using a plain load when the parameters are null and the POST load otherwise.
 */
package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;

class CustomWebView$6 implements View.OnClickListener {

    final CustomWebView this$0;
    private final String val$url;
    private final BaseJSONObject val$param;

    static {
        fixHelper.fixfunc(new int[]{6913, 1});
    }

    CustomWebView$6(final CustomWebView this$0, String url, BaseJSONObject param) {
        this.this$0 = this$0;
        this.val$url = url;
        this.val$param = param;
    }

    @Override
    public void onClick(View v) {
        // 点击失败界面重试
        v.setVisibility(View.GONE);
        if (val$param == null) {
            this$0.loadUrl(val$url);
        } else {
            this$0.loadUrl(val$url, val$param);
        }
    }
}
