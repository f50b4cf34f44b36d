package com.wellebex.wiki.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiArticleListRes;

import java.util.List;

/**
 * Response handler for one article list request. Its isRefresh flag is fixed when the request is
 * made.
 */
class WikiArticleListFragment$3 implements IHttpRequestListener {
    final WikiArticleListFragment fragment;
    /**
     * Records whether the request was a refresh or an append of a further page.
     */
    private final boolean isRefresh;

    static {
        fixHelper.fixfunc(new int[]{2040, 2041, 2042});
    }

    WikiArticleListFragment$3(WikiArticleListFragment wikiArticleListFragment, boolean z) {
        this.fragment = wikiArticleListFragment;
        this.isRefresh = z;
    }

    @Override
    public native void onFail(String str, String str2);

    @Override
    public native void onSuccess(Object response, List list, String str);

    /**
     * Typed success overload, separate from the raw Object overload above.
     */
    public native void onSuccess(WikiArticleListRes wikiArticleListRes,
            List<WikiArticleListRes> list, String str);
}
