/*
 * Supplies the history list adapter with row holders. Each call to createViewHolder returns a new
 * CheckReservationHisListActivity.HisHolder, whatever the position.
 */
package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisItemRes;

class CheckReservationHisListActivity$1 implements ViewHolderCreator<CheckReservationHisItemRes> {
    final CheckReservationHisListActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{9082, 1});
    }

    CheckReservationHisListActivity$1(CheckReservationHisListActivity activity) {
        this$0 = activity;
    }

    @Override
    public ViewHolderBase<CheckReservationHisItemRes> createViewHolder(int position) {
        // A fresh holder per call, since each holder caches the views of its own row.
        return new CheckReservationHisListActivity.HisHolder();
    }
}
