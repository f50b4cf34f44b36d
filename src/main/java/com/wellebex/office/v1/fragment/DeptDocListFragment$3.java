package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.view.CustomSpinnper;

/**
 * Selection handler for one filter spinner; it keeps the fragment so it can change a search field
 * and reload.
 */
class DeptDocListFragment$3 implements CustomSpinnper.OnItemSeletedListener {
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9153, 1});
	}
	
	DeptDocListFragment$3(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}

	@Override
	native public void onItemSeleted(AdapterView<?> parent, View view,
					int position, long id);
}
