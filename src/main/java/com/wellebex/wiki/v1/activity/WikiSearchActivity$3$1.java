/*
 * Click handler for the search result popup, created once per popup by WikiSearchActivity$3. A
 * section click opens WikiSearchResultActivity for that module using the current search key. An
 * article click opens WikiArticleDetailActivity for that article and module.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.wiki.v1.constants.WikiConstant;
import android.content.Intent;
import com.ali.fixHelper;
import com.wellebex.wiki.v1.adapter.WikiSearchResultAdapter;

class WikiSearchActivity$3$1 implements WikiSearchResultAdapter.OnWikiSearchResultClickListener {
    final WikiSearchActivity$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{435, 436});
    }

    WikiSearchActivity$3$1(WikiSearchActivity$3 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onSectionClick(long sectionId, String sectionName) {
        WikiSearchActivity activity = WikiSearchActivity$3.access$1(this$1);
        Intent intent = new Intent(activity, WikiSearchResultActivity.class);
        // lastKey is read at click time, so the latest search is passed on;
        // WikiSearchResultActivity finishes itself if this key is null or the section id is 0.
        intent.putExtra(WikiConstant.WIKI_SEARCH_KEY, WikiSearchActivity.access$4(activity));
        intent.putExtra(WikiConstant.WIKI_MODULE_ID, sectionId);
        intent.putExtra(WikiConstant.WIKI_MODULE_NAME, sectionName);
        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(long sectionId, long articleId, String articleTitle) {
        WikiSearchActivity activity = WikiSearchActivity$3.access$1(this$1);
        Intent intent = new Intent(activity, WikiArticleDetailActivity.class);
        // The article title argument is not passed on; the detail screen receives only the two
        // ids.
        intent.putExtra(WikiConstant.WIKI_ARTICLE_ID, articleId);
        intent.putExtra(WikiConstant.WIKI_MODULE_ID, sectionId);
        activity.startActivity(intent);
    }
}
