/*
 * Click handler for the detail button on the success screen. It opens
 * CheckReservationHisDetailActivity with the new reservation's regId and the patient's patId, the
 * two extras that screen reads from its intent.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.abs.param.BaseJSONObject;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class CheckReservationSuccessActivity$2 extends OnClickEffectiveListener {
    final CheckReservationSuccessActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{3759, 1});
    }

    CheckReservationSuccessActivity$2(CheckReservationSuccessActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public void onClickEffective(View view) {
        this$0.openNewActivity(CheckReservationHisDetailActivity.class, new BaseJSONObject()
                .put("regId", CheckReservationSuccessActivity.access$1(this$0)).put("patId", CheckReservationSuccessActivity.access$0(this$0)));
    }
}
