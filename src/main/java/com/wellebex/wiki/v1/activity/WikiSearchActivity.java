/*
 * Wiki search screen with a keyword box, a history list kept in shared preferences and a list of
 * hot words from the server. The keyboard action, a history word and a hot word all go through
 * searchInfoByKeyWord. That method trims the key, moves it to the front of the history and records
 * it as lastKey, then sends the request whose callback shows results in a popup. The callback
 * creates the popup on first use, and finish dismisses it.
 */
package com.wellebex.wiki.v1.activity;

import java.util.ArrayList;
import com.wellebex.netbus.v1.service.WikiService;
import com.wellebex.core.util.CoreToast;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.R;
import android.text.TextUtils;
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

public class WikiSearchActivity extends WellebexBaseActivity {
    /**
     * History is stored under one key as a single string, with words separated by newlines.
     */
    private static final String HISTORY_PREFS = "wiki_search", HISTORY_KEY = "history";
    private int hotSearchNum;
    /**
     * Latest searched key: result callbacks compare against it to drop stale responses, and popup
     * clicks pass it on.
     */
    private String lastKey = null;
    /**
     * Upper limit on saved history words, set in initLayout.
     */
    private int historyNum;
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

    static void access$1(WikiSearchActivity activity, String lastKey) {
        activity.lastKey = lastKey;
    }

    static String access$4(WikiSearchActivity activity) {
        return activity.lastKey;
    }

    static void access$0(WikiSearchActivity activity, String s) {
        activity.searchInfoByKeyWord(s);
    }

    static void access$6(WikiSearchActivity activity, List list) {
        activity.initHosSearchView(list);
    }

    static void access$7(WikiSearchActivity activity) {
        activity.initSearchHistoryView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_wiki_search;
    }

    @Override
    protected void initLayout() {
        // Must be set before any search, because searchInfoByKeyWord trims the saved history to
        // this size.
        historyNum = 10;
        wikiSearchTvCancel.setOnClickListener(new WikiSearchActivity$1(this));
        wikiSearchEtKeyWord.setOnEditorActionListener(new WikiSearchActivity$2(this));
        findViewById(R.id.wikiSearchTvClear).setOnClickListener(new WikiSearchActivity$6(this));
        initSearchHistoryView();
        getHotSearchWords();
    }

    /** 搜索历史，新的在前 */
    List<String> getHistory() {
        // A missing value defaults to an empty string, which gives an empty list because empty
        // pieces are dropped.
        String saved = getSharedPreferences(HISTORY_PREFS, MODE_PRIVATE).getString(HISTORY_KEY, "");
        List<String> history = new ArrayList<String>();
        // Splits the stored string into words in order; for example, "java\nandroid" becomes
        // [java, android].
        for (String word : saved.split("\n")) {
            if (!word.isEmpty()) {
                history.add(word);
            }
        }
        return history;
    }

    /**
     * Replaces the whole stored history. apply writes to disk in the background, but the next
     * getHistory on the same preferences already sees the new value.
     */
    void saveHistory(List<String> history) {
        getSharedPreferences(HISTORY_PREFS, MODE_PRIVATE).edit()
                .putString(HISTORY_KEY, TextUtils.join("\n", history)).apply();
    }

    private void addWordViews(LinearLayout group, List<String> words, OnClickEffectiveListener listener) {
        // Old views are removed first, so each call replaces the group's contents instead of
        // appending to them.
        group.removeAllViews();
        for (String word : words) {
            // Inflated with the group as parent but not attached, so the layout params come from
            // the group and addView attaches the view only once.
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.wellebex_item_wiki_search_item, group, false);
            view.setText(word);
            view.setOnClickListener(listener);
            group.addView(view);
        }
    }

    @Override
    public void finish() {
        // The popup is dismissed before finishing so it is not left showing over the closing
        // screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.finish();
    }

    private void initSearchHistoryView() {
        addWordViews(wikiSearchHistory, getHistory(), new WikiSearchActivity$5(this));
    }

    private void initHosSearchView(List<WikiHotSearchRes> list) {
        List<String> words = new ArrayList<String>();
        for (WikiHotSearchRes hot : list) {
            words.add(hot.getKeyWord());
        }
        hotSearchNum = words.size();
        addWordViews(wikiSearchHot, words, new WikiSearchActivity$7(this));
    }

    private void searchInfoByKeyWord(String keyWord) {
        // Null becomes empty and surrounding spaces are trimmed, so " java " and "java" count as
        // the same history entry.
        String key = keyWord == null ? "" : keyWord.trim();
        if (key.isEmpty()) {
            CoreToast.showMessage(this, "请输入关键字");
            return;
        }
        // Writes the cleaned key back into the box, so taps on history or hot words also appear
        // there.
        wikiSearchEtKeyWord.setText(key);
        List<String> history = getHistory();
        // Removing the key before inserting it keeps each word once. For example, history [a, b,
        // c] with key b becomes [b, a, c], and when 11 entries exist after inserting, only the
        // first 10 are saved.
        history.remove(key);
        history.add(0, key);
        saveHistory(history.size() > historyNum ? history.subList(0, historyNum) : history);
        initSearchHistoryView();
        // lastKey is set before the request is sent, so this search's callback passes the
        // staleness check and earlier searches' callbacks do not.
        lastKey = key;
        new WikiService(toString()).searchArticles(key, new WikiSearchActivity$3(this, key), this);
    }

    private void getHotSearchWords() {
        new WikiService(toString()).getHotSearchWords(new WikiSearchActivity$4(this), this);
    }
}
