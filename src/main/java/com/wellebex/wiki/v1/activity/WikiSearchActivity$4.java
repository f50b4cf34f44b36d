/*
 * Callback for the hot search word request: on success with a non-null list it builds the hot word
 * views, and a failure is ignored so the hot word area keeps its layout state.
 */
package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiHotSearchRes;

import java.util.List;

class WikiSearchActivity$4 implements IHttpRequestListener<WikiHotSearchRes> {
    final WikiSearchActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8393, 8394, 8395});
    }

    WikiSearchActivity$4(WikiSearchActivity wikiSearchActivity) {
        this.this$0 = wikiSearchActivity;
    }

    public void onSuccess(WikiHotSearchRes wikiHotSearchRes, List<WikiHotSearchRes> list, String msg) {
        // A null list leaves the hot word area untouched, while an empty list still runs
        // initHosSearchView, which clears the group.
        if (list != null) {
            WikiSearchActivity.access$6(this$0, list);
        }
    }

    @Override
    public void onFail(String code, String msg) {
    }

}
