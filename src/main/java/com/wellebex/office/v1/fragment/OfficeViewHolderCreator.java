/*
 * Gives the department list adapter a new OfficeListViewHolder on each call.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.hos.HosOffListRes;
import com.wellebex.office.v1.viewholder.OfficeListViewHolder;

class OfficeViewHolderCreator implements ViewHolderCreator<HosOffListRes> {

    static {
        fixHelper.fixfunc(new int[]{3381, 1});
    }

    OfficeViewHolderCreator(OfficeListFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public ViewHolderBase<HosOffListRes> createViewHolder(int position) {
        // Neither the position nor the stored fragment is used, and the holder takes no
        // constructor arguments.
        return new OfficeListViewHolder();
    }

    final OfficeListFragment fragment;
}
