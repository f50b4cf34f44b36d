/*
 * Installed by CustomWebView.setWebChromeClient in place of the plain progress client. Each
 * progress change first drives the top progress bar through CustomWebView.access$0 with a maximum
 * of 100, then reaches the caller's client. The JS dialog, window, focus, icon and title callbacks
 * go straight to that client, and its return values decide whether the page's alert, prompt,
 * confirm or before-unload dialog counts as handled.
 */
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
    private final WellebexWebChromeClient val$webChromeClient;

    static {
        fixHelper.fixfunc(new int[]{6943, 6944, 6945, 6946, 6947, 6948, 6949, 6950, 6951, 6952});
    }

    CustomWebView$4(final CustomWebView this$0, final WellebexWebChromeClient webChromeClient) {
        super();
        this.this$0 = this$0;
        this.val$webChromeClient = webChromeClient;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The bar is updated before the caller hears of the change: 40 shows the bar at 40 of 100,
        // and 100 hides it.
        CustomWebView.access$0(this$0, progress, 100);
        val$webChromeClient.onProgressChanged(view, progress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // A true result tells the WebView that the caller handled the alert and will complete the
        // JsResult; false lets the WebView apply its default.
        return val$webChromeClient.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return val$webChromeClient.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return val$webChromeClient.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return val$webChromeClient.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onCloseWindow(WebView window) {
        val$webChromeClient.onCloseWindow(window);
    }

    @Override
    public void onRequestFocus(WebView view) {
        val$webChromeClient.onRequestFocus(view);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        val$webChromeClient.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        val$webChromeClient.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        val$webChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
    }

}
