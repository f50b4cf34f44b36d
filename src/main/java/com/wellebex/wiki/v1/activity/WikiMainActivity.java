/*
 * Main wiki screen with a toolbar menu and a grid of boards. initLayout sets up the toolbar and
 * then calls getWikiBoardList. That method starts the progress indicator and sends the request,
 * and its callback, WikiMainActivity$2, fills the grid or swaps in an empty or failure view. The
 * static access methods let that callback and its nested handlers end progress, switch status
 * views, reach the grid and repeat the request.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.netbus.v1.service.WikiService;
import com.wellebex.core.app.CoreContext;
import com.wellebex.R;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;

public class WikiMainActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private GridView wikiMainGvContainer;

    // native method bodies are registered by fixHelper
    static {
        fixHelper.fixfunc(new int[]{7762, 7763, 7764});
    }

    static void access$0(WikiMainActivity activity) {
        activity.endProgress();
    }

    /**
     * Passes one of the status constants below to the base activity and returns the view that is
     * shown; the failure path uses that view to attach its retry click.
     */
    static View access$3(WikiMainActivity activity, int i) {
        return activity.setViewByStatus(i);
    }

    static int access$2() {
        return SUCCESS_VIEW;
    }

    static int access$4() {
        return EMPTY_VIEW;
    }

    static int access$5() {
        return FAIL_VIEW;
    }

    static GridView access$1(WikiMainActivity activity) {
        return activity.wikiMainGvContainer;
    }

    /**
     * Called by the retry handler, so each retry runs the same path as the first load.
     */
    static void access$6(WikiMainActivity activity) {
        activity.getWikiBoardList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_wiki_main;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.wiki_main_title);
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_wiki_main);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // The first request starts only after the toolbar is set up; its result arrives later
        // through WikiMainActivity$2.
        getWikiBoardList();
    }

    private void getWikiBoardList() {
        startProgress();
        // A new callback object is made on each call, so a retry does not reuse the listener from
        // an earlier request.
        new WikiService(toString()).getWikiBoardList(new WikiMainActivity$2(this), this);
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{5663, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Search is open to everyone; any other menu item needs a login, so a signed-out user
            // is sent to the login screen instead of MyWikiListActivity.
            if (menuItem.getItemId() == R.id.wiki_menu_search) {
                openNewActivity(WikiSearchActivity.class);
            } else if (!CoreContext.isLogin()) {
                openLoginActivity();
            } else {
                openNewActivity(MyWikiListActivity.class);
            }
            // Every menu click is reported as handled, including the login redirect.
            return true;
        }
    };

}
