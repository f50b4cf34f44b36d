/*
 * Handles a pick in the schedule type spinner by copying the chosen type code into the fragment's
 * search filter and refreshing the paged schedule list.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import java.util.List;
import com.wellebex.netbus.v1.response.hos.HosDoctorTitleRes;
import com.wellebex.office.v1.entity.HosClinicDateEntity;
import com.wellebex.office.v1.entity.ScheduleTypeEntity;
import com.wellebex.base.view.CustomSpinnper;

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
	public void onItemSeleted(AdapterView<?> parent, View view,
					int position, long id) {
		// Spinner positions match schTypeList one to one, with no extra leading entry: position 0
		// gives the null code of the all-types item, and positions 1 and 2 give codes 1 and 2.
		List<?> list = DeptDocListFragment.access$6(fragment);
		DeptDocListFragment.access$8(fragment, ((ScheduleTypeEntity) list.get(position)).code);
		DeptDocListFragment.access$23(fragment).refresh();
	}
}
