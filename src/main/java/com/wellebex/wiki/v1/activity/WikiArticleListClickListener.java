/*
 * Sends the category request for WikiArticleListActivity again when its fail view is tapped,
 * reaching the activity through the request listener that installed it.
 */
package com.wellebex.wiki.v1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiArticleListClickListener extends OnClickEffectiveListener
{

	final WikiArticleListRequestListener outer;

	WikiArticleListClickListener(WikiArticleListRequestListener o)
	{
		outer = o;
	}

	@Override
	public void onClickEffective(View v)
	{
		WikiArticleListActivity.getWikiArticleListOf(outer.activity);
	}
}
