/*
 * Receives the result of the board list request made by WikiMainActivity.getWikiBoardList. On
 * success it ends the progress indicator. It then either switches to the empty status view or
 * binds the boards to the grid with a row creator and an item-click handler. On failure it
 * switches to the failure view and attaches a retry click to it.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.core.adapter.ListViewDataAdapter;
import android.widget.GridView;
import android.view.View;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.wiki.WikiBoardRes;

import java.util.List;

class WikiMainActivity$2 implements IHttpRequestListener<WikiBoardRes> {
    final WikiMainActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5708, 5709, 5710});
    }

    WikiMainActivity$2(WikiMainActivity wikiMainActivity) {
        this.this$0 = wikiMainActivity;
    }

    /**
     * Lets the nested row creator and click handlers reach the owning activity.
     */
    static WikiMainActivity access$1(WikiMainActivity$2 listener) {
        return listener.this$0;
    }

    public void onSuccess(WikiBoardRes wikiBoardRes, List<WikiBoardRes> list, String msg) {
        // Progress ends before the empty check, so the indicator is dismissed on both the empty
        // branch and the bound branch.
        WikiMainActivity.access$0(this$0);
        if (list == null || list.isEmpty()) {
            WikiMainActivity.access$3(this$0, WikiMainActivity.access$4());
            return;
        }
        // A new adapter is built on each successful load, so a retry replaces the grid's contents
        // rather than adding to them.
        ListViewDataAdapter<WikiBoardRes> adapter = new ListViewDataAdapter<WikiBoardRes>(new WikiMainActivity$2$1(this));
        adapter.setItemList(list);
        GridView grid = WikiMainActivity.access$1(this$0);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new WikiMainActivity$2$2(this));
    }

    @Override
    public void onFail(String code, String msg) {
        // The retry listener is attached only when setViewByStatus returns a view; a null result
        // leaves the screen without a retry action.
        View fail = WikiMainActivity.access$3(this$0, WikiMainActivity.access$5());
        if (fail != null) {
            fail.setOnClickListener(new WikiMainActivity$2$3(this));
        }
    }

}
