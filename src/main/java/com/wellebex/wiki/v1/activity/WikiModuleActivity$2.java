/*
 * Callback for WikiModuleActivity's module list request. On success it ends the progress indicator
 * and takes the modules out of the response object. It then either shows the empty status view, or
 * stores the list and adapter on the activity, binds the list view and hides the filter's no-match
 * view. On failure it shows the failure view and attaches a retry click.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.netbus.v1.response.wiki.WikiMoudleDetailRes;
import com.wellebex.core.adapter.ListViewDataAdapter;
import android.widget.ListView;
import android.view.View;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiModuleRes;

import java.util.List;

class WikiModuleActivity$2 implements IHttpRequestListener<WikiModuleRes> {
    final WikiModuleActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9559, 9560, 9561});
    }

    WikiModuleActivity$2(WikiModuleActivity wikiModuleActivity) {
        this.this$0 = wikiModuleActivity;
    }

    /**
     * Gives the nested row creator and click handlers access to the owning activity.
     */
    static WikiModuleActivity access$1(WikiModuleActivity$2 listener) {
        return listener.this$0;
    }

    public void onSuccess(WikiModuleRes wikiModuleRes, List<WikiModuleRes> list, String msg) {
        WikiModuleActivity.access$2(this$0);
        // Modules come from the response object's own list, not from the list argument. A null
        // response is handled the same way as an empty list.
        List<WikiMoudleDetailRes> modules = wikiModuleRes == null ? null : wikiModuleRes.getList();
        if (modules == null || modules.isEmpty()) {
            WikiModuleActivity.access$10(this$0, WikiModuleActivity.access$11());
            return;
        }
        // The full list and the adapter are stored on the activity before binding so the search
        // box filter has both; until they are set, afterTextChanged returns early.
        WikiModuleActivity.access$3(this$0, modules);
        ListViewDataAdapter<WikiMoudleDetailRes> adapter = new ListViewDataAdapter<WikiMoudleDetailRes>(
                new WikiModuleActivity$2$1(this));
        adapter.setItemList(modules);
        WikiModuleActivity.access$4(this$0, adapter);
        ListView list1 = WikiModuleActivity.access$5(this$0);
        list1.setAdapter(adapter);
        list1.setOnItemClickListener(new WikiModuleActivity$2$2(this));
        // Hides the no-match view that the name filter may have shown, so a fresh load starts
        // without it.
        WikiModuleActivity.access$6(this$0).setVisibility(View.GONE);
    }

    @Override
    public void onFail(String code, String msg) {
        // The retry listener is attached only if the status switch returns a view.
        View fail = WikiModuleActivity.access$10(this$0, WikiModuleActivity.access$12());
        if (fail != null) {
            fail.setOnClickListener(new WikiModuleActivity$2$3(this));
        }
    }

}
