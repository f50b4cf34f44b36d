/*
 * Row holder for SelfpayPendingRes entries that fills the name, dept, date and cost views
 * inherited from SelfpayFeeRowHolder, and on click passes the entry it last showed to the listener
 * given at construction.
 */
package com.wellebex.selfpay.v1.fragment;

import android.view.View;

import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingRes;
import com.wellebex.selfpay.v1.listener.ISelfPayPendingItemListener;

import java.util.Locale;

/**
 * 待缴费列表项：费用类型、科室医生、开单时间、自费金额(元)，点击进入详情
 */
class SelfpayPendingListHolder extends SelfpayFeeRowHolder<SelfpayPendingRes> {

    private final ISelfPayPendingItemListener listener;

    SelfpayPendingListHolder(ISelfPayPendingItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void showData(int position, SelfpayPendingRes itemData, View convertView) {
        // Kept so that onClick reports the entry this reused row shows now.
        item = itemData;
        name.setText(itemData.getUnpaidFeeTypeName());
        // The department and doctor names are joined by a single space.
        dept.setText(itemData.getDeptName() + " " + itemData.getDocName());
        date.setText(itemData.getCreatDate());
        cost.setText(String.format(Locale.CHINA, "%.2f元", itemData.getSelfCost()));
    }

    @Override
    public void onClick(View v) {
        listener.onClickItem(item);
    }
}
