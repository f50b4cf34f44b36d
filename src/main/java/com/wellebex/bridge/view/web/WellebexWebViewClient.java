/*
 * Default navigation and load client for CustomWebView, which hands it the owning view and context
 * through setCustomWebView and setContext. It attaches an optional JavaScript interface under
 * JS_INTERFACE_NAME, whichever of the view or the interface arrives first. It keeps every link
 * inside the same WebView, cancels loads that hit SSL errors, and answers file-chooser requests
 * with no file. onDestroy releases the interface and the client's own references.
 */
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
	protected CustomWebView customWebView;
	// JavaScript接口
	protected WellebexJavascriptInterface javaScriptInterface;
	// 网页中 JS 接口的名字
	private static final String JS_INTERFACE_NAME = "wellebex";

	static {
		fixHelper.fixfunc(new int[]{7640, 7641, 7642, 7643, 7644, 7645, 7646, 7647, 7648, 7649, 7650, 7651});
	}

	public void setContext(Context estBasePresenter) {
		this.context = estBasePresenter;
	}

	public void setCustomWebView(CustomWebView customWebView) {
		this.customWebView = customWebView;
		// Registration needs both the view and the interface; if the interface comes later,
		// setJavascriptInterface registers it instead. Page script sees the object only from the
		// next page load.
		if (customWebView != null && javaScriptInterface != null) {
			customWebView.getWebView().addJavascriptInterface(javaScriptInterface, JS_INTERFACE_NAME);
		}
	}

	public void setJavascriptInterface(WellebexJavascriptInterface javaScriptInterface) {
		this.javaScriptInterface = javaScriptInterface;
		if (customWebView != null) {
			customWebView.getWebView().addJavascriptInterface(javaScriptInterface, JS_INTERFACE_NAME);
		}
	}

	/**
	 * 当页面加载之前会调用此方法，因此可以显示加载进度
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	/**
	 * 当页面加载完成会调用此方法，因此可以隐藏加载进度
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 链接在当前 WebView 中打开
		return false;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 证书有问题的页面不加载
		handler.cancel();
	}

	/**
	 * The shorter forms pass null for the missing accept type and capture, so all three end in the
	 * same handler.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsgs)  {
		openFileChooser(uploadMsgs, null, null);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)  {
		openFileChooser(uploadMsg, acceptType, null);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
		// 不支持网页选文件，按取消处理
		uploadMsgs.onReceiveValue(null);
	}

	/**
	 * 销毁
	 */
	public void onDestroy() {
		// Only references are cleared here; the javaScriptInterface field itself is kept.
		if (javaScriptInterface != null) {
			javaScriptInterface.onDestroy();
		}
		customWebView = null;
		context = null;
	}
	
}
