package com.wellebex.main.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Row click handler for the doctor list; position indexes the list adapter's items.
 */
class HosDocFragment$4 extends OnItemClickEffectiveListener {

	static {
		fixHelper.fixfunc(new int[]{2991, 1});
	}
	
	HosDocFragment$4(HosDocFragment hosDocFragment){this.hosDocFragment = hosDocFragment;}
	final HosDocFragment hosDocFragment;


	@Override
	public native void onItemClickEffective(AdapterView<?> parent, View view,
			int position, long id);
}
