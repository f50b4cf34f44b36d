/*
 * Supplies the doctor list adapter with a new row holder on every call. Each holder is built with
 * the fragment's current activity and one shared set of image options.
 */
package com.wellebex.office.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.office.v1.viewholder.OfficeDocListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.hos.HosDoctorListPageDocRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

class DoctorViewHolderCreator implements ViewHolderCreator<HosDoctorListPageDocRes> {

    static {
        fixHelper.fixfunc(new int[]{755, 1});
    }

    DoctorViewHolderCreator(OfficeDocListFragment fragment, DisplayImageOptions options) {
        super();

        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public ViewHolderBase<HosDoctorListPageDocRes> createViewHolder(int position) {
        // The position is not used, and the activity is read from the fragment each time a holder
        // is made.
        return new OfficeDocListViewHolder(fragment.getActivity(), options);
    }

    final OfficeDocListFragment fragment;

    /**
     * Built once in initListView, so every row uses the same images for loading, failed and empty
     * avatars.
     */
    private final DisplayImageOptions options;
}
