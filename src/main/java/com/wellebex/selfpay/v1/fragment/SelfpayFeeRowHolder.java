/*
 * Base row for fee lists: createView inflates the row, caches four text views for subclasses and
 * makes the whole row call onClick. Subclasses fill the views in showData and must store the shown
 * entry in item, since onClick reads it.
 */
package com.wellebex.selfpay.v1.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.selfpay.R;

/**
 * 费用列表行（待缴费列表与缴费记录共用）：名称、科室或支付方式、时间、金额，整行可点击
 */
abstract class SelfpayFeeRowHolder<T> extends ViewHolderBase<T> implements View.OnClickListener {

    TextView name, dept, date, cost;
    T item;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.selfpay_item_pending, null);
        name = (TextView) view.findViewById(R.id.selfpayItemTvName);
        dept = (TextView) view.findViewById(R.id.selfpayItemTvDept);
        date = (TextView) view.findViewById(R.id.selfpayItemTvDate);
        cost = (TextView) view.findViewById(R.id.selfpayItemTvCost);
        view.setOnClickListener(this);
        return view;
    }
}
