/*
 * Click handler for a search-result section header's "more" view. On click it looks up the module
 * at its stored section index and, if a listener is set, reports that module's id and name through
 * onSectionClick.
 */
package com.wellebex.wiki.v1.adapter;

import com.wellebex.netbus.v1.response.wiki.WikiSearchPageArticleRes;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiSearchResultAdapter$1 extends OnClickEffectiveListener {
    final WikiSearchResultAdapter adapter;
    private final int pos;

    static {
        fixHelper.fixfunc(new int[]{859, 1});
    }

    WikiSearchResultAdapter$1(WikiSearchResultAdapter wikiSearchResultAdapter, int i) {
        this.adapter = wikiSearchResultAdapter;
        this.pos = i;
    }

    @Override
    public void onClickEffective(View view) {
        WikiSearchPageArticleRes module = (WikiSearchPageArticleRes) WikiSearchResultAdapter.access$2(adapter).get(pos);
        // Clicks are ignored while no listener is set.
        if (WikiSearchResultAdapter.access$1(adapter) != null) {
            WikiSearchResultAdapter.access$1(adapter).onSectionClick(module.getModuleId(), module.getModuleName());
        }
    }
}
