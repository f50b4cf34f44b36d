/*
 * Creates a WikiDigestHolder for every row of the paged search result list, whatever the view type
 * argument; initListView gives this creator to the adapter for all article digests.
 */
package com.wellebex.wiki.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;

class WikiSearchResultActivity$1 implements ViewHolderCreator<WikiArticleDigestRes> {
    final WikiSearchResultActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6038, 1});
    }

    WikiSearchResultActivity$1(WikiSearchResultActivity wikiSearchResultActivity) {
        this.this$0 = wikiSearchResultActivity;
    }

    @Override
    public ViewHolderBase<WikiArticleDigestRes> createViewHolder(int i) {
        return new WikiDigestHolder();
    }
}
