/*
 * Receives the result of the reservation history detail request for
 * CheckReservationHisDetailActivity. On failure it switches to the failure view, wires that view
 * to retry and toasts the server message. On success it shows the empty view when there is nothing
 * to display, and otherwise ends progress and builds the item list through the activity's static
 * access methods.
 */
package com.wellebex.checkreservation.v1.activity;

import android.widget.Toast;
import android.view.View;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.checkreservation.CheckReservationHisDetailRes;

import java.util.List;

class CheckReservationHisDetailActivity$1 implements IHttpRequestListener<CheckReservationHisDetailRes> {
    final CheckReservationHisDetailActivity this$0;

    static {
        // 由 fixHelper 注册本类 native 方法的实现
        fixHelper.fixfunc(new int[]{5469, 5470, 5471});
    }

    CheckReservationHisDetailActivity$1(CheckReservationHisDetailActivity activity) {
        this$0 = activity;
    }

    // 供内部类访问外部 activity
    static CheckReservationHisDetailActivity access$1(CheckReservationHisDetailActivity$1 listener) {
        return listener.this$0;
    }

    @Override
    public void onFail(String code, String msg) {
        View fail = CheckReservationHisDetailActivity.access$2(this$0, CheckReservationHisDetailActivity.access$5());
        // setViewByStatus can return null, so the retry listener is attached only when a view
        // comes back.
        if (fail != null) {
            fail.setOnClickListener(new CheckReservationHisDetailActivity$1$1(this));
        }
        Toast.makeText(this$0, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CheckReservationHisDetailRes data, List<CheckReservationHisDetailRes> dataList, String msg) {
        // A null response, a null item list and an empty item list are all treated as empty.
        if (data == null || data.getItems() == null || data.getItems().isEmpty()) {
            CheckReservationHisDetailActivity.access$2(this$0, CheckReservationHisDetailActivity.access$1());
            return;
        }
        // Progress is ended before the item views are built from data.
        CheckReservationHisDetailActivity.access$0(this$0);
        CheckReservationHisDetailActivity.access$4(this$0, data);
    }
}
