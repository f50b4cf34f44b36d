/*
 * Wraps a WebView in a FrameLayout together with a thin horizontal progress bar pinned to the top,
 * a centred spinner for POST loads, and a failure view that is inflated lazily. Plain loads go
 * straight to the WebView. loadUrl with parameters instead fetches the page through
 * CloudUtil.ajaxPost and feeds the result back through the anonymous listener classes, which reach
 * private members through the static access methods. The chrome and view clients are installed in
 * the constructor and may be replaced later; onDestroy destroys the inner WebView, so it must be
 * the last call.
 */
package com.wellebex.bridge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexWebViewClient;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.util.CloudUtil;

import java.util.HashMap;

public class CustomWebView extends FrameLayout{
	private WebView customWebView;//带滑动监听的WebView
	private ProgressBar progressBar;//等待小进度条
	
	private String originalUrl;//初始的加载地址
	private WellebexWebViewClient webViewClient = null;//WebView加载监听
	/**
	 * Created on the first failure and reused after that; it stays null while useFailView is false
	 * or no POST load has failed.
	 */
	private View failView = null;
	private View progressView = null;//加载等待菊花
	
	/**
	 * Null means no extra headers. The map is stored as given, so later changes the caller makes
	 * to it affect later loads.
	 */
	private HashMap<String,String> header = null;//WebView加载时携带的头部
	
	private boolean useFailView = true;//是否使用加载失败后的布局

	static {
		fixHelper.fixfunc(new int[]{5489, 5490, 5491, 5492, 5493, 5494, 5495, 5496, 5497, 5498, 5499, 5500, 5501, 5502,
				5503});
	}

	// 供内部类（由native代码实现）访问私有成员
	static void access$0(CustomWebView view, int progress, int max) {
		// Called by both chrome clients with a maximum of 100.
		view.resetProgressBar(progress, max);
	}

	static ProgressBar access$1(CustomWebView view) {
		return view.progressBar;
	}

	static View access$2(CustomWebView view) {
		return view.progressView;
	}

	static void access$3(CustomWebView view, String url, BaseJSONObject param) {
		// Called from the POST listener's failure callback.
		view.doFailEvent(url, param);
	}
		
	public CustomWebView(Context context) {
		super(context);
		this.initWebView(null);
	}
	
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initWebView(attrs);
		
	}
	
	private void initWebView(AttributeSet attrs) {
		// The attribute-taking subclass is used only when XML attributes exist; a view built in
		// code gets the plain one.
		customWebView = attrs == null ? new CustomWebView$2(this, getContext()) : new CustomWebView$1(this, getContext(), attrs);
		// Children stack in the order they are added, so the bar and spinner draw above the page,
		// and the failure view, added later, draws above all three.
		addView(customWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
		addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.wellebex_bridge_web_progress_height), Gravity.TOP));
		progressView = new ProgressBar(getContext());
		progressView.setVisibility(View.GONE);
		addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		initWebViewSetting();
		// A plain progress client is installed by default, so the bar works even if
		// setWebChromeClient is never called; setWebChromeClient replaces it.
		customWebView.setWebChromeClient(new CustomWebView$3(this));
		// Going through setWebViewClient wires the default client back to this view and its
		// context, exactly as a custom client would be wired.
		setWebViewClient(new WellebexWebViewClient());
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebViewSetting() {
		WebSettings settings = customWebView.getSettings();
		// JavaScript and DOM storage are enabled for every page; the wide viewport together with
		// overview mode makes pages fit the screen width.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}

	/**
	 * Unlike loadUrl, this never sends the stored header map.
	 */
	public void loadNorUrl(String url) {
		originalUrl = url;
		customWebView.loadUrl(url);
	}

	public void loadUrl(String url) {
		originalUrl = url;
		if (header != null) {
			customWebView.loadUrl(url, header);
		} else {
			customWebView.loadUrl(url);
		}
	}

	/**
	 * The spinner stays visible until the request ends: success hides it in loadDataWithBaseURL,
	 * and failure hides it in doFailEvent.
	 */
	public void loadUrl(String url , BaseJSONObject param) {
		// 以 POST 请求取网页内容，再显示
		originalUrl = url;
		progressView.setVisibility(View.VISIBLE);
		CloudUtil.ajaxPost(url, param, header, getContext(), new CommonCallBack<String>(new CustomWebView$5(this, url, param)), null);
	}
	
	/**
	 * Hides the spinner even when the failure view is disabled, so a failed POST never leaves it
	 * spinning.
	 */
	private void doFailEvent(final String url,final BaseJSONObject param) {
		progressView.setVisibility(View.GONE);
		if (!useFailView) {
			return;
		}
		if (failView == null) {
			failView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_bridge_web_fail, this, false);
			addView(failView);
		}
		// The listener is replaced on each failure, so a click retries the latest URL and
		// parameters rather than the first ones.
		failView.setOnClickListener(new CustomWebView$6(this, url, param));
		failView.setVisibility(View.VISIBLE);
	}

	/**
	 * The string is loaded as UTF-8 HTML with url as its base, so relative links in it resolve
	 * against url; a null url means no base.
	 */
	public void loadDataWithBaseURL(String url , String data) {
		progressView.setVisibility(View.GONE);
		customWebView.loadDataWithBaseURL(url, data, "text/html", "utf-8", null);
	}
	
	/**
	 * Its argument is loaded as the HTML content itself, with no base URL.
	 */
	public void loadData(String url) {
		loadDataWithBaseURL(null, url);
	}

	/**
	 * A null client is ignored and the current one stays. Otherwise the client is kept for
	 * onDestroy and given this view, which also registers any JavaScript interface the client
	 * already holds.
	 */
	public void setWebViewClient(WellebexWebViewClient view) {
		if (view != null) {
			this.webViewClient = view;
			view.setCustomWebView(this);
			view.setContext(getContext());
			customWebView.setWebViewClient(view);
		}
	}
	
	/**
	 * The caller's client is wrapped so the progress bar keeps updating; it replaces whatever
	 * chrome client was set before, including the default one.
	 */
	public void setWebChromeClient(final WellebexWebChromeClient webChromeClient) {
		customWebView.setWebChromeClient(new CustomWebView$4(this, webChromeClient));
	}
	
	/**
	 * Hides the failure view and reloads whatever the inner WebView currently shows; it does not
	 * go through CloudUtil again.
	 */
	public void reload() {
		if (failView != null) {
			failView.setVisibility(View.GONE);
		}
		customWebView.reload();
	}

	public void setHeader(HashMap<String, String> header) {
		this.header = header;
	}

	public WebSettings getWebViewSetting() {
		return customWebView.getSettings();
	}

	public boolean canGoBack() {
		return customWebView.canGoBack();
	}
	
	/**
	 * The client clears its references first, then the children are detached before the WebView is
	 * destroyed; the view cannot load pages after this.
	 */
	public void onDestroy() {
		if (webViewClient != null) {
			webViewClient.onDestroy();
		}
		removeAllViews();
		customWebView.destroy();
	}
	
	/**
	 * Example: progress 60 with max 100 shows the bar at 60 percent, and progress 100 hides it.
	 */
	private void resetProgressBar(int url , int dex) {
		// url 为当前进度，dex 为最大值
		progressBar.setMax(dex);
		progressBar.setProgress(url);
		progressBar.setVisibility(url >= dex ? View.GONE : View.VISIBLE);
	}

	public WebView getWebView() {
		return customWebView;
	}

	/**
	 * When false, a failed POST load only hides the spinner and shows nothing else; set it before
	 * loading.
	 */
	public void setUseFailView(boolean value) {
		this.useFailView = value;
	}
	
}
