package com.wellebex.article.v1.activity;

import com.ali.fixHelper;
import com.wellebex.article.v1.activity.base.ArticleDetailActivity;
import com.wellebex.article.v1.web.entity.request.JsToolBarActionBtnEntity;

public class BannerAdvertActvity extends ArticleDetailActivity {

	// 方法实现由 fixHelper 在运行时注册
	static {
		// The ids are passed to fixHelper as they stand. They must stay in step with the native
		// methods declared below.
		fixHelper.fixfunc(new int[]{6098, 6099, 6100, 6101});
	}

	/**
	 * The four native overrides have no Java body. Calling one before the static block has run
	 * their registration would fail.
	 */
	@Override
	protected native JsToolBarActionBtnEntity.ActionItemType getActionEnum();

	@Override
	protected native String getJavascriptInterface();

	@Override
	protected native String getWebChromeClient();

	@Override
	protected native String getWebViewClient();

}
