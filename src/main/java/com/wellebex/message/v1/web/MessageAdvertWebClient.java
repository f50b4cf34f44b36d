/*
 * WebView client that sends every link a message page tries to load to the app's web activity,
 * passing the URL as an extra.
 */
package com.wellebex.message.v1.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.main.v1.listener.NaviItemOnClickListener;

public class MessageAdvertWebClient extends WebViewClient {
	
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{8194, 1});
	}
	
	public MessageAdvertWebClient(Context context){
		this.context = context;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 消息中的链接在应用的网页界面打开
		context.startActivity(new Intent().setClassName(context, context.getString(R.string.wellebex_main_web_activity))
				.putExtra(NaviItemOnClickListener.EXTRA_URL, url));
		// Returning true stops the WebView from loading the URL itself.
		return true;
	}

}
