/*
 * Web view client that hands tel:, sms: and mailto: links to the system as a view intent and
 * leaves every other URL to the base client.
 */
package com.wellebex.menu.v1.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.bridge.view.web.WellebexWebViewClient;

public class MenuAdvertWebClient extends WellebexWebViewClient{

	static {
		fixHelper.fixfunc(new int[]{10105, 1});
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 电话、短信、邮件链接交给系统
		if (url.startsWith(WebView.SCHEME_TEL) || url.startsWith("sms:") || url.startsWith(WebView.SCHEME_MAILTO)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// Lets the intent start from whatever context the web view holds, whether or not it is
			// an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			view.getContext().startActivity(intent);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
