package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiModuleRes;

import java.util.List;

/**
 * Callback for the module list request; the typed and raw onSuccess overloads and onFail are all
 * native.
 */
class WikiModuleActivity$2 implements IHttpRequestListener {
    final WikiModuleActivity this$0;

    static {
        // Three ids matching the three native callbacks; dropping one leaves that callback
        // unbound.
        fixHelper.fixfunc(new int[]{9559, 9560, 9561});
    }

    WikiModuleActivity$2(WikiModuleActivity wikiModuleActivity) {
        this.this$0 = wikiModuleActivity;
    }

    /**
     * Exposes the owning activity to this listener's nested holders and click handlers.
     */
    static WikiModuleActivity access$1(WikiModuleActivity$2 listener) {
        return listener.this$0;
    }

    public native void onSuccess(WikiModuleRes wikiModuleRes, List<WikiModuleRes> list, String str);

    @Override
    public native void onFail(String str, String str2);

    @Override
    public native void onSuccess(Object obj, List list, String str);
}
