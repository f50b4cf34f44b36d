package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiHotSearchRes;

import java.util.List;

/**
 * Callback for the hot search words request; a success fills the hot search view.
 */
class WikiSearchActivity$4 implements IHttpRequestListener {
    final WikiSearchActivity this$0;

    static {
        // Binds the three native callbacks of this listener.
        fixHelper.fixfunc(new int[]{8393, 8394, 8395});
    }

    WikiSearchActivity$4(WikiSearchActivity wikiSearchActivity) {
        this.this$0 = wikiSearchActivity;
    }

    public native void onSuccess(WikiHotSearchRes wikiHotSearchRes, List<WikiHotSearchRes> list, String str);

    @Override
    public native void onFail(String str, String str2);

    @Override
    public native void onSuccess(Object obj, List list, String str);
}
