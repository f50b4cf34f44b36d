/*
 * WebView subclass that CustomWebView builds when no attributes are given; like the attribute
 * variant, it holds its owner and passes scroll changes on unchanged.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.webkit.WebView;

import com.ali.fixHelper;

/**
 * 带滑动监听的WebView
 */
class CustomWebView$2 extends WebView {

    final CustomWebView this$0;

    static {
        fixHelper.fixfunc(new int[]{7131, 1});
    }

    CustomWebView$2(final CustomWebView this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
