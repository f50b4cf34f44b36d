/*
 * Row-click handler for the article list that opens WikiArticleDetailActivity for the tapped
 * digest. It passes the digest's article id, its module id and the fragment's board id as extras.
 */
package com.wellebex.wiki.v1.fragment;

import com.wellebex.wiki.v1.constants.WikiConstant;
import com.wellebex.wiki.v1.activity.WikiArticleDetailActivity;
import com.wellebex.netbus.v1.response.wiki.WikiArticleDigestRes;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class WikiArticleListFragment$2 extends OnItemClickEffectiveListener {
    final WikiArticleListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{2050, 1});
    }

    WikiArticleListFragment$2(WikiArticleListFragment wikiArticleListFragment) {
        this.fragment = wikiArticleListFragment;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> adapterView, View view, int position, long id) {
        WikiArticleDigestRes digest = (WikiArticleDigestRes) adapterView.getItemAtPosition(position);
        // Positions with no digest item open nothing.
        if (digest == null) {
            return;
        }
        // The intent is built from the fragment's parent activity but started through the
        // fragment.
        Intent intent = new Intent(WikiArticleListFragment.access$1(fragment), WikiArticleDetailActivity.class);
        intent.putExtra(WikiConstant.WIKI_ARTICLE_ID, digest.getArticleId());
        intent.putExtra(WikiConstant.WIKI_MODULE_ID, digest.getModuleId());
        // The board id comes from the fragment's arguments, not from the digest.
        intent.putExtra(WikiConstant.WIKI_BOARD_ID, WikiArticleListFragment.access$0(fragment));
        fragment.startActivity(intent);
    }
}
