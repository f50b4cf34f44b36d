/*
 * Sets the expert list's title filter from the title spinner's choice and reloads the list.
 * Position zero, the all-titles row, clears the filter to null. Position 2, for example, takes the
 * enum value of titleList index 1.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.hos.HosDoctorTitleRes;
import java.util.List;
import com.wellebex.base.view.CustomSpinnper;

//职称Spinner选项改变时的监听器
class TitleSpinnerItemSelectedListener implements CustomSpinnper.OnItemSeletedListener {

    final OfficeDocListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{791, 1});
    }

    TitleSpinnerItemSelectedListener(OfficeDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSeleted(AdapterView<?> parent, View view, int position, long id) {
        List<HosDoctorTitleRes> titles = OfficeDocListFragment.access$10(fragment);
        OfficeDocListFragment.access$12(fragment, position == 0 ? null : titles.get(position - 1).getEnumValue());
        // Refreshing the model reloads the list with the new title filter.
        OfficeDocListFragment.access$16(fragment).refresh();
    }
}
