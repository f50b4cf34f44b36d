/*
 * Favorites row: the title comes from the wrapped wiki item, and the description shows only when
 * ifcollect is 0; otherwise it is hidden.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.netbus.v1.response.wiki.WikiMyArticleListRes;

/**
 * 收藏列表行
 */
class MyWikiListViewHolder extends WikiRowHolder<WikiMyArticleListRes> {

    @Override
    protected String title(WikiMyArticleListRes item) {
        return item.getWikiItem().title;
    }

    @Override
    protected String desc(WikiMyArticleListRes item) {
        return item.getIfcollect() == 0 ? "已取消收藏" : null;
    }
}
