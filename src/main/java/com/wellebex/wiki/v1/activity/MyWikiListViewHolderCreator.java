/*
 * Supplies the list adapter of MyWikiListActivity with a new MyWikiListViewHolder on every call,
 * whatever the position.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticleListRes;

class MyWikiListViewHolderCreator implements ViewHolderCreator<WikiMyArticleListRes> {

    final MyWikiListActivity activity;

    MyWikiListViewHolderCreator(MyWikiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolderBase<WikiMyArticleListRes> createViewHolder(int position) {
        return new MyWikiListViewHolder();
    }
}
