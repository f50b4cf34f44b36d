/*
 * Retry handler for the category failure view: a tap shows progress and requests the category list
 * again.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class OfficeCateListFragment$7 extends OnClickEffectiveListener {
	final OfficeCateListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{866, 1});
	}

	OfficeCateListFragment$7(OfficeCateListFragment fragment){
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onClickEffective(View v) {
		OfficeCateListFragment.access$16(fragment);
	}
}
