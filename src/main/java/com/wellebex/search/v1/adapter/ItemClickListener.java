/*
 * Handles a click on a header's "more" link. It remembers the adapter and the section index bound
 * with the header, and on an effective click calls the adapter's showMore for that section, which
 * notifies the listener only when the group has more.
 */
package com.wellebex.search.v1.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ItemClickListener extends
		OnClickEffectiveListener {
	final GlobalSearchResultAdapter adapter;
	private final int position;

	static {
		fixHelper.fixfunc(new int[]{9861, 1});
	}

	ItemClickListener(GlobalSearchResultAdapter adapter,int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClickEffective(View v) {
		adapter.showMore(position);
	}
}
