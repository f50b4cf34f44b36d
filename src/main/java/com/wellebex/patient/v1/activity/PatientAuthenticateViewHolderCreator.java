/*
 * Supplies the row holders for the call-phone adapter built in
 * PatientAuthenticateCallPhoneListener, with one holder type for every position.
 */
package com.wellebex.patient.v1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.wigdet.viewholder.CallPhoneListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

/**
 * phone
 */

class PatientAuthenticateViewHolderCreator implements ViewHolderCreator<CallPhoneMsgRes> {

    private final PatientAuthenticateCallPhoneListener listener;

    static {
        fixHelper.fixfunc(new int[]{437, 1});
    }

    PatientAuthenticateViewHolderCreator(PatientAuthenticateCallPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolderBase<CallPhoneMsgRes> createViewHolder(int position) {
        // The position is ignored, so a new CallPhoneListViewHolder is created for each request.
        return new CallPhoneListViewHolder();
    }
}
