/*
 * Passes a tapped row of the district list to the hosting activity. The list built by
 * DistrictListFragment holds HosAreaListRes items, and the clicked item is handed to the activity
 * when that activity implements IDistrictSelectListener.
 */
package com.wellebex.district.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.district.v1.listener.IDistrictSelectListener;
import com.wellebex.netbus.v1.response.hos.HosAreaListRes;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**  
 * @Title DistrictItemClickListener.java 
 */
class DistrictItemClickListener extends OnItemClickEffectiveListener {

	final DistrictListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{9871, 1});
	}

	/**
	 * Creates a new instance of DistrictItemClickListener.
	 *
	 * @param districtListFragment
	 */
	DistrictItemClickListener(DistrictListFragment districtListFragment) {
		this.fragment = districtListFragment;
	}

	/**
	 * 
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 * @see com.wellebex.core.listener.OnItemClickEffectiveListener#onItemClickEffective(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
		// The activity is checked with instanceof on every click, so a host that does not
		// implement IDistrictSelectListener ignores taps. The cast of the item assumes the adapter
		// holds only HosAreaListRes objects.
		if (fragment.getActivity() instanceof IDistrictSelectListener) {
			((IDistrictSelectListener) fragment.getActivity())
					.onSelectDistriceInfo((HosAreaListRes) parent.getItemAtPosition(position));
		}
	}

}
