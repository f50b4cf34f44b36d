/*
 * Opens the history detail screen when a reservation record is tapped. It passes the record's
 * regId and the list activity's patId, the two extras the detail screen reads.
 */
package com.wellebex.checkreservation.v1.activity;

import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisItemRes;
import com.wellebex.abs.param.BaseJSONObject;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class CheckReservationHisListActivity$2 extends OnItemClickEffectiveListener {
    final CheckReservationHisListActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{9576, 1});
    }

    CheckReservationHisListActivity$2(CheckReservationHisListActivity activity) {
        super();
        this$0 = activity;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Anything that is not a history item, including null, is ignored, so only data rows open
        // the detail.
        if (item instanceof CheckReservationHisItemRes) {
            this$0.openNewActivity(CheckReservationHisDetailActivity.class, new BaseJSONObject()
                    .put("regId", ((CheckReservationHisItemRes) item).getRegId()).put("patId", CheckReservationHisListActivity.access$0(this$0)));
        }
    }
}
