/*
 * Base chrome client that callers extend. CustomWebView forwards callbacks to it, and mParent
 * holds whatever activity setActivity was last given, staying null until then.
 */
package com.wellebex.bridge.view.web;

import android.webkit.WebChromeClient;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;

/**
 * 配合CustomWebView使用的WebChromeClient
 *
 */
public class WellebexWebChromeClient extends WebChromeClient {

    protected WellebexBaseActivity mParent;

    static {
        fixHelper.fixfunc(new int[]{9478, 1});
    }

    public void setActivity(WellebexBaseActivity activity) {
        this.mParent = activity;
    }

}
