/*
 * Creates a new MyRegListViewHolder for each requested row, handing it the activity taken from the
 * held listener; the position argument is not used.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.register.v1.viewholder.MyRegListViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.v1.response.register.RegisterListRes;

/**
 * 预约列表ViewHolder创建器
 */

class MyRegListViewHolderCreator implements ViewHolderCreator<RegisterListRes> {


    /**
     * 上级对象
     */
    final MyRegListPageListener listener;

    static {
        fixHelper.fixfunc(new int[]{4192, 1});
    }

    MyRegListViewHolderCreator(MyRegListPageListener listener) {
        this.listener = listener;
    }

    public ViewHolderBase<RegisterListRes> createViewHolder(int position) {
        return new MyRegListViewHolder(listener.activity);
    }
}
