package com.wellebex.bridge.view.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;
import com.wellebex.bridge.view.CustomWebView;

/**
 * 配合CustomWebView使用的WebViewClient
 */
public class WellebexWebViewClient extends WebViewClient {
	// Context，CustomWebView
	protected Context context;
	/**
	 * CustomWebView.setWebViewClient sets this back-reference itself, so callers do not need to
	 * set it.
	 */
	protected CustomWebView customWebView;
	// JavaScript接口
	protected WellebexJavascriptInterface javaScriptInterface;

	static {
		// This runs at class initialization and covers the setters, overrides and openFileChooser
		// overloads.
		fixHelper.fixfunc(new int[]{7640, 7641, 7642, 7643, 7644, 7645, 7646, 7647, 7648, 7649, 7650, 7651});
	}

	public native void setContext(Context estBasePresenter);

	public native void setCustomWebView(CustomWebView customWebView);

	public native void setJavascriptInterface(WellebexJavascriptInterface javaScriptInterface);

	/**
	 * 当页面加载之前会调用此方法，因此可以显示加载进度
	 */
	@Override
	public native void onPageStarted(WebView view, String url, Bitmap favicon);

	/**
	 * 当页面加载完成会调用此方法，因此可以隐藏加载进度
	 */
	@Override
	public native void onPageFinished(WebView view, String url);

	@Override
	public native void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

	@Override
	public native boolean shouldOverrideUrlLoading(WebView view, String url);

	/**
	 * The framework requires proceed or cancel on the handler. Without either, the load stays
	 * pending.
	 */
	@Override
	public native void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

	/**
	 * These three overloads mirror the file chooser signatures that older WebViews call by
	 * reflection, so their parameter lists must not change.
	 */
	public native void openFileChooser(ValueCallback<Uri> uploadMsgs) ;

	public native void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) ;

	public native void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture);

	/**
	 * 销毁
	 */
	public native void onDestroy();
	
}
