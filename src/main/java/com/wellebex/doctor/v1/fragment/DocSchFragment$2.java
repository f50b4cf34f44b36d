/*
 * Gives the fragment's list adapter one DocSchListViewHolder per row, each built with the fragment
 * as its ISelectDocSchListener, so an Order tap calls back into the fragment.
 */
package com.wellebex.doctor.v1.fragment;

import com.ali.fixHelper;
import com.wellebex.doctor.v1.viewholder.DocSchListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.schedule.ScheduleListRes;

class DocSchFragment$2 implements ViewHolderCreator<ScheduleListRes> {
    final DocSchFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{7660, 1});
    }

    DocSchFragment$2(DocSchFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public ViewHolderBase<ScheduleListRes> createViewHolder(int position) {
        // The position is not used; every row gets a new holder bound to the same fragment.
        return new DocSchListViewHolder(this$0);
    }
}
