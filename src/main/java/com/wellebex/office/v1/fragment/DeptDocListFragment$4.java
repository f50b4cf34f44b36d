/*
 * Handles a pick in the doctor title spinner by setting the fragment's title filter and refreshing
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
	public void onItemSeleted(AdapterView<?> parent, View view,
					int position, long id) {
		List<?> list = DeptDocListFragment.access$12(fragment);
		// Position 0 is the all-titles label added ahead of the titles, so it clears the filter to
		// null. Other positions are shifted by one, so position 3 reads
		// docTitleList.get(2).getEnumValue().
		DeptDocListFragment.access$14(fragment, position == 0 ? null : ((HosDoctorTitleRes) list.get(position - 1)).getEnumValue());
		DeptDocListFragment.access$23(fragment).refresh();
	}
}
