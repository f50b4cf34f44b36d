/*
 * Takes the size picked in the font dialog and stores it in the activity, so the next dialog opens
 * with it, and in the article config that renders the text.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.wiki.v1.dialog.WikiArticleFontSetDialog;

class WikiArticleFontSizeListener implements WikiArticleFontSetDialog.ArticleFontSizeChageListener {

    final WikiArticleDetailActivity outer;

    WikiArticleFontSizeListener(WikiArticleDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onFontSizeChage(int fontSize) {
        WikiArticleDetailActivity.setDimenSuit(outer, fontSize);
        WikiArticleDetailActivity.getArticleDetailConfig(outer).setDimenSuit(fontSize);
    }
}
