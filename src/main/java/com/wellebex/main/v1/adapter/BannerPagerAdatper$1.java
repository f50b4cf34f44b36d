/*
 * Click handler for one banner page: it reads the adapter's listener when the click happens and,
 * if one is set, passes it the banner item at the position captured when the page was built.
 */
package com.wellebex.main.v1.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.main.v1.entity.db.BannerItemDB;

class BannerPagerAdatper$1 implements View.OnClickListener {
	final BannerPagerAdatper this$0;
	private final int val$currentPosition;

	static {
		fixHelper.fixfunc(new int[] { 3286, 1 });
	}

	BannerPagerAdatper$1(BannerPagerAdatper adatper, int currentPosition) {
		this$0 = adatper;
		val$currentPosition = currentPosition;
	}

	@Override
	public void onClick(View view) {
		BannerPagerAdatper.OnItemClickListener listener = BannerPagerAdatper.access$0(this$0);
		if (listener != null) {
			listener.OnItemClick((BannerItemDB) BannerPagerAdatper.access$1(this$0).get(val$currentPosition));
		}
	}
}
