/*
 * Click handler for the default icon of a card row. It is attached only to a card not marked
 * default, and a click passes the captured card item to the holder's listener as setDefault.
 */
package com.wellebex.patient.v1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.response.patient.PatientCardListRes;

/**
 * 点击事件
 *
 */
class PatientCardListViewHolder$2 extends OnClickEffectiveListener {
    final PatientCardListViewHolder this$0;
    private final PatientCardListRes val$itemData;

    static {
        fixHelper.fixfunc(new int[]{4861, 1});
    }

    /**
     * Keeps the holder so the listener is read when the click happens, and keeps the row's item.
     */
    PatientCardListViewHolder$2(PatientCardListViewHolder holder, PatientCardListRes res) {
        super();
        this$0 = holder;
        val$itemData = res;
    }

    @Override
    public void onClickEffective(View v) {
        PatientCardListViewHolder.access$1(this$0).setDefault(val$itemData);
    }
}
