/*
 * Opens a shareable web page in the article detail screen, handing back the class names of the
 * default web view client, JavaScript interface and Chrome client, which the base activity
 * instantiates by reflection when it builds the web view.
 */
package com.wellebex.article.v1.activity;

import com.ali.fixHelper;
import com.wellebex.article.v1.activity.base.ArticleDetailActivity;
import com.wellebex.article.v1.web.entity.request.JsToolBarActionBtnEntity;
import com.wellebex.bridge.view.web.WellebexJavascriptInterface;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexWebViewClient;

public class BannerAdvertActvity extends ArticleDetailActivity {

	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{6098, 6099, 6100, 6101});
	}

	/**
	 * 轮播图网页：可分享，使用通用的 WebViewClient、JS 接口与 WebChromeClient
	 */
	@Override
	protected JsToolBarActionBtnEntity.ActionItemType getActionEnum() {
		// Share makes the base class show the toolbar share button.
		return JsToolBarActionBtnEntity.ActionItemType.Share;
	}

	@Override
	protected String getJavascriptInterface() {
		return WellebexJavascriptInterface.class.getName();
	}

	@Override
	protected String getWebChromeClient() {
		return WellebexWebChromeClient.class.getName();
	}

	@Override
	protected String getWebViewClient() {
		return WellebexWebViewClient.class.getName();
	}

}
