package com.wellebex.wiki.v1.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.response.wiki.WikiHotSearchRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.wiki.v1.dialog.WikiSearchResultPopupWindow;

import java.util.List;

/**
 * Search screen with a keyword field, search history, hot words and a popup of results.
 */
public class WikiSearchActivity extends WellebexBaseActivity {
    private int hotSearchNum;
    /**
     * Holds the last keyword searched; it starts as null, so the first search never matches it.
     */
    private String lastKey = null;
    private int historyNum;
    /**
     * Created lazily and kept through access$3, so later searches reuse the same popup.
     */
    private WikiSearchResultPopupWindow popupWindow;
    private int wikiSearchResultNum;
    @InjectView
    private View searchContainer;
    @InjectView
    private CustomEditText wikiSearchEtKeyWord;
    @InjectView
    private LinearLayout wikiSearchHistory;
    @InjectView
    private LinearLayout wikiSearchHot;
    @InjectView
    private View wikiSearchRlContainer;
    @InjectView
    private TextView wikiSearchTvCancel;

    // native method bodies are registered by fixHelper
    static {
        // Seven ids for the seven native methods here, including the finish override.
        fixHelper.fixfunc(new int[]{4733, 4734, 4735, 4736, 4737, 4738, 4739});
    }

    static View access$5(WikiSearchActivity activity) {
        return activity.searchContainer;
    }

    static WikiSearchResultPopupWindow access$2(WikiSearchActivity activity) {
        return activity.popupWindow;
    }

    static void access$3(WikiSearchActivity activity, WikiSearchResultPopupWindow popupWindow) {
        activity.popupWindow = popupWindow;
    }

    /**
     * Listeners record the keyword before a search so a later response can be checked against it.
     */
    static void access$1(WikiSearchActivity activity, String lastKey) {
        activity.lastKey = lastKey;
    }

    static String access$4(WikiSearchActivity activity) {
        return activity.lastKey;
    }

    /**
     * Runs a keyword search from a listener; the keyword is passed through unchanged.
     */
    static void access$0(WikiSearchActivity activity, String s) {
        activity.searchInfoByKeyWord(s);
    }

    /**
     * Fills the hot search area from the hot-word response list.
     */
    static void access$6(WikiSearchActivity activity, List list) {
        activity.initHosSearchView(list);
    }

    /**
     * Rebuilds the history area, for example after the history is cleared.
     */
    static void access$7(WikiSearchActivity activity) {
        activity.initSearchHistoryView();
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * finish is overridden natively, so closing the screen may run extra cleanup.
     */
    @Override
    public native void finish();

    private native void initSearchHistoryView();

    private native void initHosSearchView(List<WikiHotSearchRes> list);

    private native void searchInfoByKeyWord(String str);

    private native void getHotSearchWords();
}
