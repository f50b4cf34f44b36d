/*
 * Row holder for SelfpayPendingDetailChildItemRes entries: createView inflates the row and caches
 * its two text views, and showData then writes the item name and the self cost into them for each
 * position.
 */
package com.wellebex.selfpay.v1.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingDetailChildItemRes;
import com.wellebex.selfpay.R;

import java.util.Locale;

/**
 * 待缴费明细项：项目名称与自费金额(元)
 */
class SelfpayPendingDetailHolder extends ViewHolderBase<SelfpayPendingDetailChildItemRes> {

    private TextView name, cost;

    SelfpayPendingDetailHolder(SelfpayPendingDetailFragment fragment) {
        super(fragment.getActivity());
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // The parent is null, so layout parameters declared on the root of this layout are not
        // applied at this point.
        View view = layoutInflater.inflate(R.layout.selfpay_item_fee, null);
        name = (TextView) view.findViewById(R.id.selfpayItemTvName);
        cost = (TextView) view.findViewById(R.id.selfpayItemTvCost);
        return view;
    }

    @Override
    public void showData(int position, SelfpayPendingDetailChildItemRes itemData, View convertView) {
        name.setText(itemData.getItemName());
        // Locale.CHINA keeps the decimal point the same whatever the device locale, so a selfCost
        // of 12.5 shows as "12.50元".
        cost.setText(String.format(Locale.CHINA, "%.2f元", itemData.getSelfCost()));
    }
}
