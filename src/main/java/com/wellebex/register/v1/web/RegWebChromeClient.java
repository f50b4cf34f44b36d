package com.wellebex.register.v1.web;

import android.webkit.WebView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;

/**
 * webview加载完成后修改标题(html返回)
 */
public class RegWebChromeClient extends WellebexWebChromeClient {

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // view's context must be a WellebexBaseActivity; any other context fails the cast with
        // ClassCastException.
        super.onReceivedTitle(view, title);
        ((WellebexBaseActivity) view.getContext()).setDefaultTitle(title);
    }
}
