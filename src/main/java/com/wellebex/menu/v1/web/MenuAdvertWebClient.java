package com.wellebex.menu.v1.web;

import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.bridge.view.web.WellebexWebViewClient;

public class MenuAdvertWebClient extends WellebexWebViewClient{

	static {
		// Runs on class load, before the native override below can be used.
		fixHelper.fixfunc(new int[]{10105, 1});
	}

	/**
	 * Returning true stops the web view from loading the URL itself.
	 */
	@Override
	public native boolean shouldOverrideUrlLoading(WebView view, String url);
}
