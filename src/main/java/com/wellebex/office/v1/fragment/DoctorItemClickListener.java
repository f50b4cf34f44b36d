/*
 * Forwards a tap on a doctor row in the expert list to the host activity, so the activity decides
 * what selecting a doctor does.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;
import com.wellebex.office.v1.listener.IOfficeDocListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class DoctorItemClickListener extends
        OnItemClickEffectiveListener {

    final OfficeDocListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{771, 1});
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Taps are ignored when the row's item is null or not a doctor, or when the activity is
        // null or does not implement IOfficeDocListener, since instanceof is false for null.
        if (item instanceof HosDoctorListPageDocRes && fragment.getActivity() instanceof IOfficeDocListener) {
            ((IOfficeDocListener) fragment.getActivity()).onSelectOfficeDocInfo((HosDoctorListPageDocRes) item);
        }
    }

    DoctorItemClickListener(OfficeDocListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
