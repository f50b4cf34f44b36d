/*
 * Binds one recharge record (RechargeListRes) to a list row. createView inflates the row layout
 * and caches its seven TextViews in fields, and showData fills those fields for each item.
 * createView must therefore run on a holder before showData. The status, pay method and amount are
 * turned into display text here rather than shown raw.
 */
package com.wellebex.cardrecharge.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.cardrecharge.R;
import com.wellebex.cardrecharge.v1.config.RechargePayByConfig;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.recharge.RechargeListRes;

import java.util.Locale;

public class MyRecListViewHolder extends ViewHolderBase<RechargeListRes> {
    private TextView myRecTvCard;
    private TextView myRecTvCardNo;
    private TextView myRecTvStatus;
    private TextView myRecTvRecNo;
    private TextView myRecTvRecType;
    private TextView myRecTvCost;
    private TextView myRecTvRecTime;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{3171, 3172, 3173});
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Inflated with a null root, so the row is not attached here; the adapter owns placing it.
        View view = layoutInflater.inflate(R.layout.list_item_recharge_method, null);
        myRecTvCard = (TextView) view.findViewById(R.id.myRecTvCard);
        myRecTvCardNo = (TextView) view.findViewById(R.id.myRecTvCardNo);
        myRecTvStatus = (TextView) view.findViewById(R.id.myRecTvStatus);
        myRecTvRecNo = (TextView) view.findViewById(R.id.myRecTvRecNo);
        myRecTvRecType = (TextView) view.findViewById(R.id.myRecTvRecType);
        myRecTvCost = (TextView) view.findViewById(R.id.myRecTvCost);
        myRecTvRecTime = (TextView) view.findViewById(R.id.myRecTvRecTime);
        return view;
    }
    public void showData(int position, final RechargeListRes itemData, View convertView) {
        myRecTvCard.setText("就诊卡");
        myRecTvCardNo.setText(itemData.getPatCardNo());
        // Only the status "1" counts as a successful recharge; any other value, including null,
        // shows as not yet credited.
        myRecTvStatus.setText("1".equals(itemData.getStatus()) ? "充值成功" : "未到账");
        myRecTvRecNo.setText("订单号 " + itemData.getOrderTrade());
        // The raw pay code is turned into its label; an unknown code shows an empty string.
        myRecTvRecType.setText(RechargePayByConfig.getPayBy(itemData.getPayBy()));
        // Locale.CHINA fixes a dot as the decimal mark, so an amount of 12.5 shows as "+12.50元" on
        // any device locale.
        myRecTvCost.setText(String.format(Locale.CHINA, "+%.2f元", itemData.getAmount()));
        myRecTvRecTime.setText(itemData.getTradeTime());
    }

}
