package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.view.CustomSpinnper;

/**
 * Selection handler for a third filter spinner; the owning fragment is kept for access to its
 * search fields.
 */
class DeptDocListFragment$5 implements CustomSpinnper.OnItemSeletedListener {
	
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9344, 1});
	}
	
	DeptDocListFragment$5(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}

	@Override
	native public void onItemSeleted(AdapterView<?> parent, View view,
					int position, long id);
}
