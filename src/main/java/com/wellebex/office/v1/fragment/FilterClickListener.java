/*
 * Lets the user retry after a failed load. doFailEvent attaches it to the fail view, and a click
 * asks the fragment's paged model to refresh with the filter values currently set.
 */
package com.wellebex.office.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class FilterClickListener extends OnClickEffectiveListener {

    final OfficeDocListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{576, 1});
    }

    FilterClickListener(OfficeDocListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClickEffective(View view) {
        OfficeDocListFragment.access$16(fragment).refresh();
    }

}
