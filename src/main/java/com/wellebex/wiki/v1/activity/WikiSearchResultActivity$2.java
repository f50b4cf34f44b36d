/*
 * Opens WikiArticleDetailActivity for a tapped search result, passing the article id and module id
 * taken from the digest.
 */
package com.wellebex.wiki.v1.activity;

import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class WikiSearchResultActivity$2 extends OnItemClickEffectiveListener {
    final WikiSearchResultActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5797, 1});
    }

    WikiSearchResultActivity$2(WikiSearchResultActivity wikiSearchResultActivity) {
        this.this$0 = wikiSearchResultActivity;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> adapterView, View view, int position, long id) {
        WikiArticleDigestRes digest = (WikiArticleDigestRes) adapterView.getItemAtPosition(position);
        // A position that yields no digest is ignored instead of opening a detail screen without
        // ids.
        if (digest == null) {
            return;
        }
        Intent intent = new Intent(this$0, WikiArticleDetailActivity.class);
        intent.putExtra(WikiConstant.WIKI_ARTICLE_ID, digest.getArticleId());
        intent.putExtra(WikiConstant.WIKI_MODULE_ID, digest.getModuleId());
        this$0.startActivity(intent);
    }
}
