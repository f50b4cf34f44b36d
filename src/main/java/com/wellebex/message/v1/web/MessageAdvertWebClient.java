package com.wellebex.message.v1.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

/**
 * WebViewClient for message adverts; it keeps a context so it can act on link taps.
 */
public class MessageAdvertWebClient extends WebViewClient {
	
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{8194, 1});
	}
	
	public MessageAdvertWebClient(Context context){
		this.context = context;
	}
	
	/**
	 * Returning true means the app handles the url itself and the WebView does not load it.
	 */
	@Override
	public native boolean shouldOverrideUrlLoading(WebView view, String url);

}
