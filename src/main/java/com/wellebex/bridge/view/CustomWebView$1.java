/*
 * WebView subclass that CustomWebView builds when it is inflated with XML attributes; it keeps a
 * reference to the owning CustomWebView and passes scroll changes on to WebView's own handling.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ali.fixHelper;

/**
 * 带滑动监听的WebView
 */
class CustomWebView$1  extends WebView {

    final CustomWebView this$0;

    static {
        fixHelper.fixfunc(new int[]{7162, 1});
    }

    CustomWebView$1(final CustomWebView this$0, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.this$0 = this$0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
