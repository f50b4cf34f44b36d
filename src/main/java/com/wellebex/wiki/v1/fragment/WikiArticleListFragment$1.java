/*
 * Holder factory for the article list adapter: every call returns a fresh WikiDigestHolder
 * whatever the int argument, so every row gets the same holder type.
 */
package com.wellebex.wiki.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.wiki.v1.activity.WikiDigestHolder;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;

class WikiArticleListFragment$1 implements ViewHolderCreator<WikiArticleDigestRes> {
    final WikiArticleListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{2288, 1});
    }

    WikiArticleListFragment$1(WikiArticleListFragment wikiArticleListFragment) {
        this.fragment = wikiArticleListFragment;
    }

    @Override
    public ViewHolderBase<WikiArticleDigestRes> createViewHolder(int i) {
        return new WikiDigestHolder();
    }
}
