package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Row click handler for the schedule list; it extends OnItemClickEffectiveListener and keeps the
 * fragment.
 */
class DeptDocListFragment$7 extends OnItemClickEffectiveListener{
	final DeptDocListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9287, 1});
	}
	
	DeptDocListFragment$7(DeptDocListFragment fragment)
	{
	 super();
	 this.fragment = fragment;
	}
	
	@Override
    native public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
	
}
