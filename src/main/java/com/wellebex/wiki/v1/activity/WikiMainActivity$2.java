package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiBoardRes;

import java.util.List;

/**
 * Receives the board list response; the typed onSuccess and the raw Object overload are both
 * native.
 */
class WikiMainActivity$2 implements IHttpRequestListener {
    final WikiMainActivity this$0;

    static {
        // Three ids, one per native callback: both onSuccess overloads and onFail.
        fixHelper.fixfunc(new int[]{5708, 5709, 5710});
    }

    WikiMainActivity$2(WikiMainActivity wikiMainActivity) {
        this.this$0 = wikiMainActivity;
    }

    /**
     * Gives nested holders and listeners access to the owning activity.
     */
    static WikiMainActivity access$1(WikiMainActivity$2 listener) {
        return listener.this$0;
    }

    public native void onSuccess(WikiBoardRes wikiBoardRes, List<WikiBoardRes> list, String str);

    @Override
    public native void onFail(String str, String str2);

    @Override
    public native void onSuccess(Object obj, List list, String str);
}
