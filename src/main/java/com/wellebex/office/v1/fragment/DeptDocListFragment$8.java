/*
 * Retry handler for the schedule failure view: a tap refreshes the paged schedule model, which
 * asks for the list again with the current filters.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DeptDocListFragment$8 extends OnClickEffectiveListener  {
	
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{5699, 1});
	}

	DeptDocListFragment$8(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}
	
	@Override
    public void onClickEffective(View v) {
        DeptDocListFragment.access$23(fragment).refresh();
    }
}
