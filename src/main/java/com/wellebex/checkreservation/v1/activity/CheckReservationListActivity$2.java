/*
 * Creates row holders for the bookable project list adapter. Every call returns a new
 * CheckReservationListActivity.ProjectHolder, regardless of position.
 */
package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.wellebex.checkreservation.v1.entity.local.CheckReservationListItem;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;

class CheckReservationListActivity$2 implements ViewHolderCreator<CheckReservationListItem> {
    final CheckReservationListActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{577, 1});
    }

    CheckReservationListActivity$2(CheckReservationListActivity activity) {
        this$0 = activity;
    }

    @Override
    public ViewHolderBase<CheckReservationListItem> createViewHolder(int position) {
        // A new holder per row, because each holder keeps references to its own row's TextViews.
        return new CheckReservationListActivity.ProjectHolder();
    }
}
