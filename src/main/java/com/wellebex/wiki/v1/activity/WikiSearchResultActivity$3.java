package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiSearchPageArticleRes;

import java.util.List;

/**
 * Callback for one page of search results; val$isRefresh records whether the request was a refresh
 * or a further page.
 */
class WikiSearchResultActivity$3 implements IHttpRequestListener {
    final WikiSearchResultActivity this$0;
    /**
     * Fixed when the request starts, so a late response still knows which kind of load it answers.
     */
    private final boolean val$isRefresh;

    static {
        // Three ids, for both onSuccess overloads and onFail.
        fixHelper.fixfunc(new int[]{5780, 5781, 5782});
    }

    WikiSearchResultActivity$3(WikiSearchResultActivity wikiSearchResultActivity, boolean z) {
        this.this$0 = wikiSearchResultActivity;
        this.val$isRefresh = z;
    }

    public native void onSuccess(WikiSearchPageArticleRes wikiSearchPageArticleRes, List<WikiSearchPageArticleRes> list, String str);

    @Override
    public native void onFail(String str, String str2);

    @Override
    public native void onSuccess(Object obj, List list, String str);
}
