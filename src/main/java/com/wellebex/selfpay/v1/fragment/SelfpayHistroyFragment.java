/*
 * Shows one patient's payment history, either as a list or as the detail of one order, depending
 * on whether the arguments carry an order id. Both modes send a SelfpayProxy query with this
 * fragment as the listener, so onSuccess and onFail serve both and branch on orderId. In list mode
 * each row keeps its entry and, on click, opens the detail screen with the patient, order and cost
 * ids. yuan gives every amount the same two-decimal format.
 */
package com.wellebex.selfpay.v1.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.SelfpayProxy;
import com.wellebex.netbus.v1.response.selfpay.SelfpayHistoryRes;
import com.wellebex.netbus.v1.response.selfpay.SelfpayPendingDetailChildItemRes;
import com.wellebex.pay.v1.constants.PayConstant;
import com.wellebex.selfpay.R;
import com.wellebex.selfpay.v1.activity.SelfpayHistroyDetailActivity;
import com.wellebex.selfpay.v1.contants.SelfpayConstant;

import java.util.List;
import java.util.Locale;

/**
 * 缴费记录：参数无订单号时为列表（点击进入详情），有订单号时为该单详情；布局由参数 KEY_LAYOUT_ID 给出
 */
public class SelfpayHistroyFragment extends WellebexBaseFragment implements IHttpRequestListener<SelfpayHistoryRes> {

    public static final String KEY_LAYOUT_ID = "layoutId";

    private long patId;
    private long orderId;
    private ListViewDataAdapter<SelfpayHistoryRes> adapter;

    @Override
    protected int getLayoutId() {
        // The arguments must be set and carry KEY_LAYOUT_ID; a missing key gives layout id 0.
        return getArguments().getInt(KEY_LAYOUT_ID);
    }

    @Override
    protected void initLayout() {
        patId = getArguments().getLong(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID);
        orderId = getArguments().getLong(PayConstant.BUNDLE_ORDER_ID);
        showLoading();
        // An order id of 0, which is also the value when the argument is missing, selects list
        // mode.
        if (orderId == 0) {
            adapter = new ListViewDataAdapter<SelfpayHistoryRes>(new HistoryItemCreator());
            ListView list = (ListView) findViewById(R.id.selfpayHistoryListView);
            // The empty view appears whenever the adapter holds no rows, including after an empty
            // result.
            list.setEmptyView(findViewById(R.id.selfpayHistoryTvEmpty));
            list.setAdapter(adapter);
            SelfpayProxy.queryHistoryList(patId, this);
        } else {
            // Detail mode also passes the cost id, which reads as 0 when absent.
            SelfpayProxy.queryHistoryDetail(patId, orderId, getArguments().getLong(SelfpayConstant.KEY_INTENT_BUNDLE_COST_ID), this);
        }
    }

    @Override
    public void onSuccess(SelfpayHistoryRes res, List<SelfpayHistoryRes> list, String msg) {
        // The response can arrive after the fragment has left its activity; then the views are not
        // touched.
        if (getActivity() == null) {
            return;
        }
        hideLoading();
        // In list mode only the rows change and the detail views stay unfilled.
        if (orderId == 0) {
            adapter.setItemList(list);
            return;
        }
        ((TextView) findViewById(R.id.selfpayHistoryTvOrder)).setText(res.getOrderTrade());
        ((TextView) findViewById(R.id.selfpayHistoryTvTime)).setText(res.getTradeTime());
        ((TextView) findViewById(R.id.selfpayHistoryTvPayType)).setText(res.getPayName());
        ((TextView) findViewById(R.id.selfpayHistoryTvFee)).setText(yuan(res.getAmount()));
        LinearLayout items = (LinearLayout) findViewById(R.id.selfpayHistoryItems);
        for (int i = 0; res.getItems() != null && i < res.getItems().size(); i++) {
            SelfpayPendingDetailChildItemRes item = res.getItems().get(i);
            // Inflating with the container but attachToRoot false gives the row layout params from
            // that container, and addView then attaches it.
            TextView row = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.selfpay_item_text, items, false);
            row.setText(item.getItemName() + "  " + yuan(item.getSelfCost()));
            items.addView(row);
        }
    }

    @Override
    public void onFail(String code, String msg) {
        // As in onSuccess, no error is shown once detached.
        if (getActivity() != null) {
            showError(msg);
        }
    }

    /**
     * Two decimals with a yuan suffix, so 12.5 becomes 12.50元; Locale.CHINA keeps the point as the
     * separator.
     */
    private static String yuan(double amount) {
        return String.format(Locale.CHINA, "%.2f元", amount);
    }

    /**
     * Gives every list position a fresh HistoryHolder.
     */
    class HistoryItemCreator implements ViewHolderCreator<SelfpayHistoryRes> {
        @Override
        public ViewHolderBase<SelfpayHistoryRes> createViewHolder(int position) {
            return new HistoryHolder();
        }
    }

    /** 记录行：时间、支付方式、金额，点击打开详情 */
    class HistoryHolder extends SelfpayFeeRowHolder<SelfpayHistoryRes> {
        @Override
        public void showData(int position, SelfpayHistoryRes itemData, View convertView) {
            // Kept for onClick, which runs later for this row.
            item = itemData;
            name.setText(itemData.getOrderTrade());
            dept.setText(itemData.getPayName());
            date.setText(itemData.getTradeTime());
            cost.setText(yuan(itemData.getAmount()));
        }

        @Override
        public void onClick(View v) {
            // Sends the same keys this fragment reads in detail mode: patient id, order id and
            // cost id.
            startActivity(new Intent(getActivity(), SelfpayHistroyDetailActivity.class)
                    .putExtra(SelfpayConstant.KEY_INTENT_BUNDLE_PAT_ID, patId)
                    .putExtra(PayConstant.BUNDLE_ORDER_ID, item.getOrderId())
                    .putExtra(SelfpayConstant.KEY_INTENT_BUNDLE_COST_ID, item.getCostId()));
        }
    }
}
