package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.wiki.v1.adapter.WikiSearchResultAdapter;

/**
 * Receives section and item clicks from search results; both carry numeric ids and a title string.
 */
class WikiSearchActivity$3$1 implements WikiSearchResultAdapter.OnWikiSearchResultClickListener {
    final WikiSearchActivity$3 this$1;

    static {
        // Two ids, one each for onSectionClick and onItemClick.
        fixHelper.fixfunc(new int[]{435, 436});
    }

    WikiSearchActivity$3$1(WikiSearchActivity$3 listener) {
        this.this$1 = listener;
    }

    @Override
    public native void onSectionClick(long j, String str);

    @Override
    public native void onItemClick(long j, long j2, String str);
}
