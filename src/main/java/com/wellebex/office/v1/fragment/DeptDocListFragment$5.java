/*
 * Handles a pick in the clinic date spinner by setting the fragment's date filter and refreshing
 * the paged schedule list.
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
	public void onItemSeleted(AdapterView<?> parent, View view,
					int position, long id) {
		List<?> list = DeptDocListFragment.access$16(fragment);
		// Position 0 is the all-dates label. Position 1 maps to clinicDateList.get(0), because
		// initSpinner adds each date to both the spinner and clinicDateList in the same order
		// after that label.
		DeptDocListFragment.access$18(fragment, position == 0 ? null : ((HosClinicDateEntity) list.get(position - 1)).date);
		DeptDocListFragment.access$23(fragment).refresh();
	}
}
