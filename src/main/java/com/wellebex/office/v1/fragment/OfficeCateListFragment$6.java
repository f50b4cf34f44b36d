/*
 * Forwards a tap on an office row to the host activity's IOfficeListListener; when the host
 * activity does not implement it, the tap does nothing.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;

class OfficeCateListFragment$6 implements AdapterView.OnItemClickListener{

	final OfficeCateListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{886, 1});
	}

	OfficeCateListFragment$6(OfficeCateListFragment fragment)
	{
	super();
	this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (OfficeCateListFragment.access$15(fragment) != null) {
			OfficeCateListFragment.access$15(fragment).onSelectOfficeInfo((HosOffListRes) parent.getItemAtPosition(position));
		}
	}
}
