/*
 * Base holder for the object exposed to page script. It keeps the owning CustomWebView and
 * activity for subclasses, and onDestroy, called from WellebexWebViewClient.onDestroy, drops both
 * references.
 */
package com.wellebex.bridge.view.web;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;

/**
 * 处理WebView接口JavaScript的实现
 */
public class WellebexJavascriptInterface {
	protected CustomWebView customWebView;
	protected WellebexBaseActivity mParent;

	static {
		fixHelper.fixfunc(new int[]{2926, 2927, 2928});
	}
	
	public void setContext(WellebexBaseActivity presenter) {
		this.mParent = presenter;
	}

	public void setCustomWebView(CustomWebView customWebView) {
		this.customWebView = customWebView;
	}

	public void onDestroy() {
		customWebView = null;
		mParent = null;
	}

}
