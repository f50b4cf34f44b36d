/*
 * Opens the article detail screen for the tapped row, passing the article, module and board ids as
 * extras; the row is read through the activity's package-level adapter accessor.
 */
package com.wellebex.wiki.v1.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.v1.response.wiki.WikiMyArticleListRes;
import com.wellebex.wiki.v1.constants.WikiConstant;

class MyWikiListItemClickListener extends OnItemClickEffectiveListener {

    final MyWikiListActivity activity;

    MyWikiListItemClickListener(MyWikiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view,
                                     int position, long id) {
        WikiMyArticleListRes articleListRes = MyWikiListActivity.getAdapter(activity)
                .getItem(position);
        // A null row, such as a position with no loaded data, opens nothing.
        if (articleListRes == null) {
            return;
        }
        Intent intent = new Intent(activity,
                WikiArticleDetailActivity.class);
        // WikiArticleDetailActivity closes itself when this article id extra is missing or zero.
        intent.putExtra(WikiConstant.WIKI_ARTICLE_ID,
                articleListRes.getWikiItem().getArticleid());
        intent.putExtra(WikiConstant.WIKI_MODULE_ID,
                articleListRes.getWikiItem().getSmallmoduleid());
        intent.putExtra(WikiConstant.WIKI_BOARD_ID, articleListRes.getWikiItem()
                .getBoardid());
        intent.setClass(activity, WikiArticleDetailActivity.class);
        activity.startActivity(intent);
    }
}
