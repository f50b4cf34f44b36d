package com.wellebex.bridge.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;

/**
 * WebView加载进度条
 *
 */
class CustomWebView$3 extends WebChromeClient {

    /**
     * Outer view, whose progress bar this client updates through the access methods.
     */
    final CustomWebView this$0;

    static {
        fixHelper.fixfunc(new int[]{7111, 1});
    }

    /**
     * The plain progress client, used when no WellebexWebChromeClient has been supplied.
     */
    CustomWebView$3(final CustomWebView this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        CustomWebView.access$0(this$0, newProgress, 100);
    }
}
