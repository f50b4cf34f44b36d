package com.wellebex.cardrecharge.v1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.v1.response.recharge.RechargeListRes;

/**
 * List row holder for recharge records; it holds one TextView per displayed field of a
 * RechargeListRes item.
 */
public class MyRecListViewHolder extends ViewHolderBase {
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
    public native View createView(LayoutInflater layoutInflater) ;
    /**
     * The generic overload receives the row data as Object; the typed overload below takes a
     * RechargeListRes.
     */
    @Override
    public native void showData(int position, Object object, View convertView);
    public native void showData(int position, final RechargeListRes itemData, View convertView);

}
