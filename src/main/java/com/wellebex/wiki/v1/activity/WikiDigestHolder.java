/*
 * Digest row that shows the title and summary; a null or empty summary hides the description line.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;

/**
 * 文章摘要行
 */
public class WikiDigestHolder extends WikiRowHolder<WikiArticleDigestRes> {

    @Override
    protected String title(WikiArticleDigestRes item) {
        return item.getTitle();
    }

    @Override
    protected String desc(WikiArticleDigestRes item) {
        return item.getSummary();
    }
}
