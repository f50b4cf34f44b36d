/*
 * Module screen for one wiki board. It reads the board id and name from the launching intent and
 * finishes with a toast when the id is 0. Otherwise it sets the toolbar title, hooks up the search
 * box and requests the module list. WikiModuleActivity$2 sets mAdapter and wikiModuleList on
 * success, and the text listener then filters that list locally by name without sending a new
 * request. The static access methods expose these private fields and the status views to the
 * callback and its handlers.
 */
package com.wellebex.wiki.v1.activity;

import java.util.ArrayList;
import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.netbus.v1.service.WikiService;
import com.wellebex.core.util.CoreToast;
import com.wellebex.R;
import android.text.Editable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.v1.response.wiki.WikiMoudleDetailRes;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

public class WikiModuleActivity extends WellebexBaseActivity {
    @InjectView
    private View wellebexRLEmpty;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Null until the first successful load; filtering does nothing until both this field and
     * wikiModuleList are set.
     */
    private ListViewDataAdapter<WikiMoudleDetailRes> mAdapter;
    /**
     * Full, unfiltered module list from the last successful response; every filter pass starts
     * from it, so deleting characters brings modules back.
     */
    private List<WikiMoudleDetailRes> wikiModuleList;
    @InjectView
    private ListView wikiModuleLvContainer;
    @InjectView
    private CustomEditText wikiModuleRtSearch;
    /**
     * 0 means the intent carried no board id; initBundle finishes the activity in that case.
     */
    private long wikiBoardId;
    private String wikiBoardName;
    /**
     * Filters locally on every edit of the search box and replaces the adapter's items with the
     * matches.
     */
    CustomEditText.AfterTextChangedListener onTextChangedListener = new CustomEditText.AfterTextChangedListener() {
        static {
            fixHelper.fixfunc(new int[]{9543, 1});
        }

        @Override
        public void afterTextChanged(Editable e) {
            // 按名称筛选模块
            if (wikiModuleList == null || mAdapter == null) {
                return;
            }
            // The query is trimmed, and an empty query is contained in every name, so clearing the
            // box shows every module whose name is not null. Matching is case-sensitive: with
            // modules "Install" and "Setup", typing "set" matches neither, while "Set" keeps only
            // "Setup".
            String s = e.toString().trim();
            List<WikiMoudleDetailRes> shown = new ArrayList<WikiMoudleDetailRes>();
            for (WikiMoudleDetailRes module : wikiModuleList) {
                // Modules with a null name are left out of every filter result, even for an empty
                // query.
                if (module.getName() != null && module.getName().contains(s)) {
                    shown.add(module);
                }
            }
            mAdapter.setItemList(shown);
            // The no-match view follows the filtered result, appearing for zero matches and hiding
            // otherwise.
            wellebexRLEmpty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    // native method bodies are registered by fixHelper
    static {
        fixHelper.fixfunc(new int[]{808, 809, 810, 811, 812, 813});
    }

    static View access$10(WikiModuleActivity activity, int i) {
        return activity.setViewByStatus(i);
    }

    static void access$2(WikiModuleActivity activity) {
        activity.endProgress();
    }

    static int access$11() {
        return EMPTY_VIEW;
    }

    static int access$12() {
        return FAIL_VIEW;
    }

    static int access$9() {
        return SUCCESS_VIEW;
    }

    static CustomEditText access$8(WikiModuleActivity activity) {
        return activity.wikiModuleRtSearch;
    }

    static ListView access$5(WikiModuleActivity activity) {
        return activity.wikiModuleLvContainer;
    }

    static View access$6(WikiModuleActivity activity) {
        return activity.wellebexRLEmpty;
    }

    static long access$7(WikiModuleActivity activity) {
        return activity.wikiBoardId;
    }

    static ListViewDataAdapter access$1(WikiModuleActivity activity) {
        return activity.mAdapter;
    }

    static void access$4(WikiModuleActivity activity, ListViewDataAdapter mAdapter) {
        activity.mAdapter = mAdapter;
    }

    static List access$0(WikiModuleActivity activity) {
        return activity.wikiModuleList;
    }

    static void access$3(WikiModuleActivity activity, List wikiModuleList) {
        activity.wikiModuleList = wikiModuleList;
    }

    static void access$13(WikiModuleActivity activity) {
        activity.getWikiModuleList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_wiki_module;
    }

    @Override
    protected void initLayout() {
        // Only the id is checked at start, so the title is blank if the name extra was missing.
        wellebexToolBar.setTitle(wikiBoardName);
        wikiModuleRtSearch.setAfterTextChangedListener(onTextChangedListener);
        getWikiModuleList();
    }

    private boolean getInitData() {
        // Defaults to 0 when the extra is absent, and the return value below treats 0 as invalid.
        wikiBoardId = getIntent().getLongExtra(WikiConstant.WIKI_BOARD_ID, 0);
        wikiBoardName = getIntent().getStringExtra(WikiConstant.WIKI_BOARD_NAME);
        return wikiBoardId != 0;
    }

    private void getWikiModuleList() {
        startProgress();
        // The board id from the intent decides which board's modules are fetched, and each call,
        // including retries, makes a new callback.
        new WikiService(toString()).getWikiModuleList(wikiBoardId, new WikiModuleActivity$2(this), this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // 重建时 Intent 仍在，参数总从 Intent 读取
        if (!getInitData()) {
            // The toast and finish run whenever the intent has no usable board id, including on
            // recreation, because the id is read from the intent every time.
            CoreToast.showMessage(this, "数据异常");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the board id and name under the same keys as the intent extras.
        bundle.putLong(WikiConstant.WIKI_BOARD_ID, wikiBoardId);
        bundle.putString(WikiConstant.WIKI_BOARD_NAME, wikiBoardName);
    }
}
