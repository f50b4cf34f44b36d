package com.wellebex.pay.v1.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

/**
 * Page client for the payment WebView; it holds the activity so it can read orderTrade.
 */
class PayWebViewActivity$2 extends WebViewClient {
    final PayWebViewActivity this$0;

    static {
        // Runs once at class load; the ids go to fixHelper unchanged.
        fixHelper.fixfunc(new int[]{10152, 10153, 10154});
    }

    PayWebViewActivity$2(PayWebViewActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public native boolean shouldOverrideUrlLoading(WebView view, String url);

    @Override
    public native void onPageFinished(WebView view, String url);
    
    /**
     * Every SSL error on payment pages passes through this callback.
     */
    @Override
    public native void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);
}
