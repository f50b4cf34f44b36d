package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.view.CustomSpinnper;

/**
 * Selection handler for a second filter spinner; it holds the fragment to update that filter's
 * state.
 */
class DeptDocListFragment$4 implements CustomSpinnper.OnItemSeletedListener {
	
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9294, 1});
	}
	
	DeptDocListFragment$4(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}

	@Override
	native public void onItemSeleted(AdapterView<?> parent, View view,
					int position, long id);
}
