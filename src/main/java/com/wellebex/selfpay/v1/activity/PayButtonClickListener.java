/*
 * Pay-button listener for SelfpayPayActivity; each click that OnClickEffectiveListener passes on
 * to onClickEffective calls access$0, which requests prepay data for the current fees from the
 * selected pay channel.
 */
package com.wellebex.selfpay.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PayButtonClickListener extends OnClickEffectiveListener {
    static {
        fixHelper.fixfunc(new int[]{3266, 1});
    }


    final SelfpayPayActivity activity;

    PayButtonClickListener(SelfpayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        SelfpayPayActivity.access$0(activity);
    }
}
