/*
 * Passes a tapped department row to the fragment's list listener. getInitData takes that listener
 * from the host activity when the activity implements IOfficeListListener.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.office.v1.listener.IOfficeListListener;

class OfficeItemClickListener extends
        OnItemClickEffectiveListener {

    final OfficeListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3356, 1});
    }

    OfficeItemClickListener(OfficeListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        IOfficeListListener listener = OfficeListFragment.access$0(fragment);
        Object item = parent.getItemAtPosition(position);
        // The tap does nothing when no listener was set, or when the row's item is null or is not
        // a department.
        if (listener != null && item instanceof HosOffListRes) {
            listener.onSelectOfficeInfo((HosOffListRes) item);
        }
    }
}
