/*
 * Retries the article detail request when the fail view is tapped, reaching the activity through
 * the request listener that installed it.
 */
package com.wellebex.wiki.v1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiArticleDetailRetryClickListener extends OnClickEffectiveListener {

    final WikiArticleDetailRequestListener outer;

    WikiArticleDetailRetryClickListener(WikiArticleDetailRequestListener o) {
        outer = o;
    }

    @Override
    public void onClickEffective(View v) {
        WikiArticleDetailActivity.getWikiArticleDetailOf(outer.activity);
    }
}
