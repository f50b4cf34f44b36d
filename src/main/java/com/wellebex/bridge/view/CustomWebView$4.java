package com.wellebex.bridge.view;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;

/**
 * A chrome client that adapts the WebView's callbacks and holds the caller's
 * WellebexWebChromeClient in val$webChromeClient.
 */
class CustomWebView$4 extends WebChromeClient {

    final CustomWebView this$0;
    /**
     * The client passed to setWebChromeClient, captured when this adapter is created.
     */
    private final WellebexWebChromeClient val$webChromeClient;

    static {
        // This runs at class initialization and covers all ten overridden callbacks.
        fixHelper.fixfunc(new int[]{6943, 6944, 6945, 6946, 6947, 6948, 6949, 6950, 6951, 6952});
    }

    CustomWebView$4(final CustomWebView this$0, final WellebexWebChromeClient webChromeClient) {
        super();
        this.this$0 = this$0;
        this.val$webChromeClient = webChromeClient;
    }

    @Override
    public native void onProgressChanged(WebView view, int progress);

    /**
     * For the JS dialog callbacks, the framework expects the returned boolean to say whether the
     * dialog was handled. A true return obliges a call to confirm or cancel on result.
     */
    @Override
    public native boolean onJsAlert(WebView view, String url, String message, JsResult result);

    @Override
    public native boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);

    @Override
    public native boolean onJsConfirm(WebView view, String url, String message, JsResult result);

    @Override
    public native boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result);

    @Override
    public native void onCloseWindow(WebView window);

    @Override
    public native void onRequestFocus(WebView view);

    @Override
    public native void onReceivedIcon(WebView view, Bitmap icon);

    @Override
    public native void onReceivedTitle(WebView view, String title);

    @Override
    public native void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed);

}
