package com.wellebex.bridge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexWebViewClient;

import java.util.HashMap;

/**
 * A FrameLayout that wraps a WebView together with a small progress bar, a loading indicator and
 * an optional failure layout.
 */
public class CustomWebView extends FrameLayout{
	private WebView customWebView;//带滑动监听的WebView
	private ProgressBar progressBar;//等待小进度条
	
	private String originalUrl;//初始的加载地址
	private WellebexWebViewClient webViewClient = null;//WebView加载监听
	private View failView = null;
	private View progressView = null;//加载等待菊花
	
	private HashMap<String,String> header = null;//WebView加载时携带的头部
	
	private boolean useFailView = true;//是否使用加载失败后的布局

	static {
		// This runs at class initialization, before either constructor can run initWebView.
		fixHelper.fixfunc(new int[]{5489, 5490, 5491, 5492, 5493, 5494, 5495, 5496, 5497, 5498, 5499, 5500, 5501, 5502,
				5503});
	}

	// 供内部类（由native代码实现）访问私有成员
	static void access$0(CustomWebView view, int progress, int max) {
		view.resetProgressBar(progress, max);
	}

	static ProgressBar access$1(CustomWebView view) {
		return view.progressBar;
	}

	static View access$2(CustomWebView view) {
		return view.progressView;
	}

	/**
	 * access$3 is the route from a nested listener into the private doFailEvent.
	 */
	static void access$3(CustomWebView view, String url, BaseJSONObject param) {
		view.doFailEvent(url, param);
	}
		
	/**
	 * Both constructors finish by calling initWebView, so customWebView is set up before any
	 * public method runs.
	 */
	public CustomWebView(Context context) {
		super(context);
		// Null attrs means there are no XML attributes to read.
		this.initWebView(null);
	}
	
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initWebView(attrs);
		
	}
	
	private native void initWebView(AttributeSet attrs);
	
	@SuppressLint("SetJavaScriptEnabled")
	private native void initWebViewSetting();

	public native void loadNorUrl(String url);

	public native void loadUrl(String url);

	public native void loadUrl(String url , BaseJSONObject param);
	
	private native void doFailEvent(final String url,final BaseJSONObject param);

	public native void loadDataWithBaseURL(String url , String data);
	
	public native void loadData(String url);

	/**
	 * A null client is ignored, and the previous client stays in place.
	 */
	public void setWebViewClient(WellebexWebViewClient view) {
		if (view != null) {
			this.webViewClient = view;
			// The client gets a back-reference to this view and the context before WebView
			// registration, so it can use them in its first callback.
			view.setCustomWebView(this);
			view.setContext(getContext());
			customWebView.setWebViewClient(view);
		}
	}
	
	public native void setWebChromeClient(final WellebexWebChromeClient webChromeClient);
	
	public native void reload();

	/**
	 * The map is stored as given, with no copy made. Changes the caller makes later will show up
	 * in loads that read header.
	 */
	public void setHeader(HashMap<String, String> header) {
		this.header = header;
	}

	public native WebSettings getWebViewSetting();

	public native boolean canGoBack();
	
	public native void onDestroy();
	
	private native void resetProgressBar(int url , int dex);

	public native WebView getWebView();

	/**
	 * The default is true. When false, the failure layout is not used after a load error.
	 */
	public void setUseFailView(boolean value) {
		this.useFailView = value;
	}
	
}
