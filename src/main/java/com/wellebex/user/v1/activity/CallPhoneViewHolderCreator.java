package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.menu.CallPhoneMsgRes;

/**
 * Builds row holders for CallPhoneMsgRes items and keeps the request listener that created it.
 */
class CallPhoneViewHolderCreator implements ViewHolderCreator<CallPhoneMsgRes>{

    static {
        fixHelper.fixfunc(new int[]{8911, 1});
    }

    final CallPhoneListRequestListener listener;

    CallPhoneViewHolderCreator(CallPhoneListRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row position, so one adapter can vary the holder per row.
     */
    native @Override
    public ViewHolderBase<CallPhoneMsgRes> createViewHolder(int position);
}
