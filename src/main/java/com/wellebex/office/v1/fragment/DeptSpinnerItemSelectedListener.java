/*
 * Turns a choice in the department spinner into the expert list's department filter and reloads
 * the list. Position zero is the all-departments row and sets the filter to 0; any other position
 * reads the department id from the fragment's section list before the paged model refreshes.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import java.util.List;
import com.wellebex.base.view.CustomSpinnper;

//科室Spinner选项改变时的监听器
class DeptSpinnerItemSelectedListener implements CustomSpinnper.OnItemSeletedListener {

    final OfficeDocListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{789, 1});
    }

    DeptSpinnerItemSelectedListener(OfficeDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSeleted(AdapterView<?> parent, View view, int position, long id) {
        List<HosOffListRes> sections = OfficeDocListFragment.access$4(fragment);
        // The section list holds no entry for the first spinner row, so position 3 reads index 2;
        // a section with a null id also ends up as filter 0 on the next line.
        Long deptId = position == 0 ? null : sections.get(position - 1).depSectionid;
        OfficeDocListFragment.access$6(fragment, deptId == null ? 0 : deptId);
        OfficeDocListFragment.access$16(fragment).refresh();
    }
}
