package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiSearchPageArticleRes;

import java.util.List;

/**
 * Callback for a keyword search; it keeps the keyword it was created for in val$keyWords.
 */
class WikiSearchActivity$3 implements IHttpRequestListener {
    final WikiSearchActivity this$0;
    /**
     * Captured at creation, so the response can be compared with the activity's lastKey.
     */
    private final String val$keyWords;

    static {
        // Three ids for both onSuccess overloads and onFail.
        fixHelper.fixfunc(new int[]{8418, 8419, 8420});
    }

    WikiSearchActivity$3(WikiSearchActivity wikiSearchActivity, String str) {
        this.this$0 = wikiSearchActivity;
        this.val$keyWords = str;
    }

    static WikiSearchActivity access$1(WikiSearchActivity$3 listener) {
        return listener.this$0;
    }

    public native void onSuccess(WikiSearchPageArticleRes wikiSearchPageArticleRes, List<WikiSearchPageArticleRes> list, String str);

    @Override
    public native void onFail(String str, String str2);

    @Override
    public native void onSuccess(Object obj, List list, String str);
}
