/*
 * Calls notifyDataSetChanged on the given pager adapter when run; instantiateItem posts it, so the
 * refresh happens outside the instantiate call.
 */
package com.wellebex.wiki.v1.activity;

class WikiArticleListAdapterRunnable implements Runnable
{

	final WikiArticleListActivity.WikiArticleListAdapter outer;

	WikiArticleListAdapterRunnable(WikiArticleListActivity.WikiArticleListAdapter adapter)
	{
		outer = adapter;
	}

	@Override
	public void run()
	{
		outer.notifyDataSetChanged();
	}
}
